/*
 * Serializable holder of one device identifier, written under the key device_id.
 */
package net.synoro.shared.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegisterRequest(
    @SerialName("device_id") val deviceId: String,
)
