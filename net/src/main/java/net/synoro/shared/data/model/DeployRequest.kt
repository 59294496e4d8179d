/*
 * Serializable payload with a server's address, login, password and name; port is null when not
 * given.
 */
package net.synoro.shared.data.model

import kotlinx.serialization.Serializable

@Serializable
data class DeployRequest(
    val ip: String,
    val login: String,
    val password: String,
    val name: String,
    val port: Int? = null
)
