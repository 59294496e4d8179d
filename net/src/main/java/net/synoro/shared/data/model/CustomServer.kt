/*
 * Holds a server record decoded by kotlinx.serialization from snake_case keys; absent optional
 * keys take their defaults, and the integer active flag is exposed as a Boolean.
 */
package net.synoro.shared.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CustomServer(
    val id          : Int,
    val name        : String,
    @SerialName("ip_address") val ipAddress: String,
    @SerialName("vless_uri")  val vlessUri : String? = null,
    @SerialName("is_active")  val isActive : Int = 1,
    @SerialName("created_at") val createdAt: String? = null,
) {
    val displayName: String get() = "🖥️ $name"
    /**
     * Any nonzero isActive, such as 1 or 2, reads as true; only 0 reads as false.
     */
    val active: Boolean      get() = isActive != 0
}
