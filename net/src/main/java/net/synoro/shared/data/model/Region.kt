/*
 * Serializable region record: JSON key "server_count" fills serverCount, and three getter-only
 * properties are derived from the stored fields. Because those getters have no backing fields,
 * they are recomputed on each access and are not serialized. continent looks up id in a fixed
 * companion map and falls back to "Other" for any unlisted id.
 */
package net.synoro.shared.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Region(
    val id: String,
    val name: String,
    val flag: String,
    @SerialName("server_count") val serverCount: Int,
) {
    /**
     * Flag and name are joined by one space, in that order.
     */
    val displayName: String get() = "$flag $name"
    /**
     * A count of zero or below reads as unavailable: serverCount 0 gives false, 3 gives true.
     */
    val isAvailable: Boolean get() = serverCount > 0

    /**
     * The match is exact and case-sensitive, so "fi" gives "Europe" while "FI" gives "Other".
     */
    val continent: String get() = regionToContinent[id] ?: "Other"

    companion object {
        /**
         * With mapOf, a repeated key keeps only its last value, so each id should appear once.
         */
        private val regionToContinent = mapOf(
            // Europe
            "fi" to "Europe", "de" to "Europe", "nl" to "Europe", "fr" to "Europe",
            "gb" to "Europe", "se" to "Europe", "no" to "Europe", "dk" to "Europe",
            "pl" to "Europe", "cz" to "Europe", "at" to "Europe", "ch" to "Europe",
            "es" to "Europe", "it" to "Europe", "pt" to "Europe", "ie" to "Europe",
            "be" to "Europe", "ro" to "Europe", "bg" to "Europe", "hu" to "Europe",
            "ua" to "Europe", "md" to "Europe", "lv" to "Europe", "lt" to "Europe",
            "ee" to "Europe", "sk" to "Europe", "hr" to "Europe", "rs" to "Europe",
            "is" to "Europe", "lu" to "Europe", "al" to "Europe", "mk" to "Europe",
            // CIS
            "ru" to "CIS", "kz" to "CIS", "by" to "CIS", "uz" to "CIS",
            "az" to "CIS", "ge" to "CIS", "am" to "CIS", "kg" to "CIS",
            "tj" to "CIS", "tm" to "CIS",
            // Americas
            "us" to "Americas", "ca" to "Americas", "br" to "Americas",
            "mx" to "Americas", "ar" to "Americas", "cl" to "Americas",
            "co" to "Americas", "pe" to "Americas",
            // Asia-Pacific
            "jp" to "Asia-Pacific", "kr" to "Asia-Pacific", "sg" to "Asia-Pacific",
            "hk" to "Asia-Pacific", "tw" to "Asia-Pacific", "in" to "Asia-Pacific",
            "au" to "Asia-Pacific", "nz" to "Asia-Pacific", "th" to "Asia-Pacific",
            "id" to "Asia-Pacific", "my" to "Asia-Pacific", "vn" to "Asia-Pacific",
            "ph" to "Asia-Pacific",
            // Middle East
            "tr" to "Middle East", "il" to "Middle East", "ae" to "Middle East",
            "sa" to "Middle East",
            // Africa
            "za" to "Africa", "ng" to "Africa", "eg" to "Africa",
        )
    }
}
