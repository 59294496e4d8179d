/*
 * Holds every user-facing text of the VPN client as a data class whose fields default to English,
 * so another language can be supplied by constructing it or calling copy() with only the changed
 * fields. Placeholders are filled by the helper functions below using plain text replacement
 * rather than String.format, so only the literal tokens %d and %s are recognized and no positional
 * or width flags apply.
 */
package net.synoro.shared.ui

/**
 * Localized UI strings for the VPN client.
 */
data class UiStrings(
    // VPN status
    val disconnected: String = "Disconnected",
    val connected: String = "Connected",
    val connecting: String = "Connecting",

    // UI states
    val initializing: String = "Initializing",
    val loading: String = "Loading",
    val ready: String = "Ready",
    val error: String = "Error",
    val selectRegionAndConnect: String = "Select a region and connect",
    val regionsAvailable: String = "%d regions available",
    val fetchingConfig: String = "Fetching config for %s...",
    val validating: String = "Validating %s...",
    val checkingServer: String = "Checking %s...",
    val connectingTo: String = "Connecting to %s...",
    val selectRegion: String = "SELECT REGION",
    val retry: String = "RETRY",
    val notAvailable: String = "N/A",

    // Server picker
    val searchServers: String = "Search...",
    val chooseServer: String = "Choose server",
    val noServerSelected: String = "Tap to select server",
    val serversCount: String = "%d servers",

    // Login flow
    val registering: String = "Registering...",
    val loadingRegions: String = "Loading regions...",

    // Disconnect field
    val vpnDisconnected: String = "VPN disconnected. Select a region to reconnect.",

    // Custom servers
    val sharedServers: String = "Shared Servers",
    val myServers: String = "My Servers",
    val addServer: String = "Add Server",
    val noCustomServers: String = "No custom servers yet. Add your own VPS!",
    val serverName: String = "Server Name",
    val ipAddressLabel: String = "IP Address",
    val loginLabel: String = "Login",
    val passwordLabel: String = "Password",
    val deploy: String = "Deploy",
    val portLabel: String = "Port",
    val portHint: String = "Leave empty for auto-select",
    val cancel: String = "Cancel",
    val done: String = "Done",
    val deploySuccess: String = "Deployed successfully!",
    val deployFailed: String = "Deployment failed",
    val deployWait: String = "This may take a few minutes...",
    val deploySuccessHint: String = "The server is now listed in My Servers.",
    val deployServerNameText: String = "Name: %s",
    val deployServerIpText: String = "IP: %s",

    // Delete server confirmation
    val deleteServerTitle: String = "Delete server",
    val deleteServerMessage: String = "Are you sure you want to delete \"%s\"? The VPN container will be removed from the server.",
    val deleteConfirm: String = "Delete",

    // Server operations
    val refresh: String = "Refresh",

    // User-friendly error messages
    val networkError: String = "Network error. Check your connection.",
    val sessionExpired: String = "Session expired. Retrying...",
    val serverNotFound: String = "Server not found for this region.",
    val serverError: String = "Server error. Try again later.",
    val noRegions: String = "No regions available",
    val emptyConfig: String = "The server sent no config.",
    val invalidConfig: String = "The server config is invalid.",
    val vpnStartFailed: String = "The VPN could not be started.",
    val unknownError: String = "Unknown error",
) {
    // replace swaps every "%d" in the text, not just the first; for example, count 5 with the
    // default text gives "5 regions available". A translation that writes "%1$d" or omits the
    // token comes back unchanged.
    fun regionsAvailableFormatted(count: Int): String = regionsAvailable.replace("%d", count.toString())
    // The name is inserted as-is in one pass, so a name that itself contains "%s" is not
    // substituted again.
    fun fetchingConfigFormatted(name: String): String = fetchingConfig.replace("%s", name)
    // Same single-token replacement as above, applied to the validating text with the address.
    fun validatingFormatted(addr: String): String = validating.replace("%s", addr)
    // If an override of checkingServer has no "%s", the address is silently dropped and the text
    // is returned unchanged.
    fun checkingServerFormatted(addr: String): String = checkingServer.replace("%s", addr)
    fun connectingToFormatted(name: String): String = connectingTo.replace("%s", name)
    // The name lands between the literal quotes of the default message without escaping, so a name
    // containing quote marks shows them directly.
    fun deleteServerMessageFormatted(name: String): String = deleteServerMessage.replace("%s", name)
    // Returns the name-label text with the name filled in, so "Node" gives "Name: Node" with the
    // default text.
    fun deployServerName(name: String): String = deployServerNameText.replace("%s", name)
    fun deployServerIp(ip: String): String = deployServerIpText.replace("%s", ip)
}
