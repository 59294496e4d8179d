/*
 * Closed set of deploy states: idle, deploying with a message, success holding the server, or
 * error.
 */
package net.synoro.shared.data.model

sealed class DeployState {
    data object Idle : DeployState()
    data class Deploying(val message: String) : DeployState()
    data class Success(val server: CustomServer) : DeployState()
    data class Error(val message: String) : DeployState()
}
