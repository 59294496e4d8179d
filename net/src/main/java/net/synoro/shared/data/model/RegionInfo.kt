/*
 * Serializable id, name and flag, matching Region without its server count.
 */
package net.synoro.shared.data.model

import kotlinx.serialization.Serializable

@Serializable
data class RegionInfo(
    val id: String,
    val name: String,
    val flag: String,
)
