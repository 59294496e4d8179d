/*
 * Serializable wrapper around a single error string, handled through kotlinx.serialization.
 */
package net.synoro.shared.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(val error: String)
