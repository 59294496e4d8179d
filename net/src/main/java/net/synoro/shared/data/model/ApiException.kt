/*
 * Carries an error message, an HTTP code that defaults to -1, and an optional cause.
 */
package net.synoro.shared.data.model

class ApiException(
	message: String,
	val httpCode: Int = -1,
	cause: Throwable? = null,
) : Exception(message, cause)
