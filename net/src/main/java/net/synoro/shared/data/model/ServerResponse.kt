/*
 * Serializable pairing of a RegionInfo with a URI string stored under the key vless_uri.
 */
package net.synoro.shared.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ServerResponse(
    val region: RegionInfo,
    @SerialName("vless_uri") val vlessUri: String,
)
