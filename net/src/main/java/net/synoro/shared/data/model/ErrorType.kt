/*
 * Fixed categories of failure, covering network, session, server, config, region and VPN problems.
 */
package net.synoro.shared.data.model

enum class ErrorType {
    NETWORK,
    SESSION_EXPIRED,
    SERVER_NOT_FOUND,
    SERVER_ERROR,
    EMPTY_CONFIG,
    INVALID_CONFIG,
    NO_REGIONS,
    VPN_PERMISSION_DENIED,
    VPN_START_FAILED,
    UNKNOWN,
}
