/*
 * Serializable token string plus Long userId, both keyed by their property names.
 */
package net.synoro.shared.data.model

import kotlinx.serialization.Serializable

@Serializable
data class RegisterResponse(
    val token: String,
    val userId: Long,
)
