/*
 * Keeps the main screen's state in StateFlows and runs every network or tunnel action on the given
 * scope. load registers when no token is kept, then fetches regions and the user's servers through
 * authorized, which re-registers and retries once on a 401. connectOrDisconnect marks
 * FetchingConfig at once, and connect moves through validation, a TCP reachability check and the
 * tunnel start, ending in Connected or an Error. After a successful start, the config and
 * selection are saved in VpnController, which is how init rebuilds Connected later.
 * showUnlessConnected keeps loading and delete updates from covering a live Connected state.
 */
package net.synoro.shared.viewmodel

import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.synoro.shared.data.api.ApiClient
import net.synoro.shared.data.model.ApiException
import net.synoro.shared.data.model.ConnectionState
import net.synoro.shared.data.model.CustomServer
import net.synoro.shared.data.model.DeployRequest
import net.synoro.shared.data.model.DeployState
import net.synoro.shared.data.model.ErrorType
import net.synoro.shared.data.model.Region
import net.synoro.shared.data.model.VlessConfig
import net.synoro.shared.data.model.VlessParseException
import net.synoro.shared.data.parser.VlessUriParser
import net.synoro.shared.platform.DeviceInfo
import net.synoro.shared.platform.TokenStorage

/** State and actions of the main screen: registration, regions, own servers and the tunnel. */
class MainViewModel(
    private val api: ApiClient,
    private val tokenStorage: TokenStorage,
    private val deviceInfo: DeviceInfo,
    private val vpnController: VpnController,
    private val scope: CoroutineScope,
) {
    /**
     * The screen status: what ConnectionStatus shows and what isConnecting is derived from.
     */
    private val _state = MutableStateFlow<ConnectionState>(ConnectionState.Disconnected)
    val state: StateFlow<ConnectionState> = _state.asStateFlow()

    private val _regions = MutableStateFlow<List<Region>>(emptyList())
    val regions: StateFlow<List<Region>> = _regions.asStateFlow()

    /**
     * At most one of this and _selectedCustomServer is set; the select methods clear the other.
     */
    private val _selectedRegion = MutableStateFlow<Region?>(null)
    val selectedRegion: StateFlow<Region?> = _selectedRegion.asStateFlow()

    private val _customServers = MutableStateFlow<List<CustomServer>>(emptyList())
    val customServers: StateFlow<List<CustomServer>> = _customServers.asStateFlow()

    private val _selectedCustomServer = MutableStateFlow<CustomServer?>(null)
    val selectedCustomServer: StateFlow<CustomServer?> = _selectedCustomServer.asStateFlow()

    /**
     * Kept apart from _state, so deploying never changes the status line or a Connected state.
     */
    private val _deployState = MutableStateFlow<DeployState>(DeployState.Idle)
    val deployState: StateFlow<DeployState> = _deployState.asStateFlow()

    /**
     * Set only by refresh; loadRegions and init load without it.
     */
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    /** True from fetching the config until the tunnel is up or an error shows. */
    val isConnecting: Boolean
        get() = when (_state.value) {
            is ConnectionState.FetchingConfig, is ConnectionState.ValidatingConfig,
            is ConnectionState.CheckingServer, is ConnectionState.Connecting -> true
            else -> false
        }

    /**
     * The controller is read synchronously in the constructor, so a running tunnel shows as
     * Connected before the first load; that load then leaves Connected in place.
     */
    init {
        // A tunnel left running by this process shows as connected to what it was started with.
        val activeConfig = vpnController.getActiveConfig()
        if (vpnController.isVpnRunning() && activeConfig != null) {
            val region = vpnController.getActiveRegion()
            val server = vpnController.getActiveCustomServer()
            _selectedRegion.value = region
            _selectedCustomServer.value = server
            // Name fallback: saved region name, then saved server name, then the config's own
            // name; with no saved region and a saved server "box", the status reads "box".
            _state.value = ConnectionState.Connected(region?.name ?: server?.name ?: activeConfig.name, activeConfig)
        }
        loadRegions()
    }

    fun loadRegions() {
        scope.launch { load() }
    }

    fun refresh() {
        scope.launch {
            // The finally block clears the flag even when load throws or the coroutine is
            // cancelled.
            _isRefreshing.value = true
            try {
                load()
            } finally {
                _isRefreshing.value = false
            }
        }
    }

    fun selectRegion(region: Region) {
        _selectedRegion.value = region
        _selectedCustomServer.value = null
    }

    fun selectCustomServer(server: CustomServer) {
        _selectedCustomServer.value = server
        _selectedRegion.value = null
    }

    fun connectOrDisconnect() {
        // While connected, the button always disconnects, whatever is selected.
        if (_state.value is ConnectionState.Connected) {
            scope.launch { disconnect() }
            return
        }
        val region = _selectedRegion.value
        val server = _selectedCustomServer.value
        val name = region?.name ?: server?.name
        // With nothing selected the call does nothing; an Error state is not connecting, so
        // pressing again retries.
        if (isConnecting || name == null) return
        // Set before the launch, so a second click while this one starts is ignored.
        _state.value = ConnectionState.FetchingConfig(name)
        // region and server are read before the launch, so changing the selection mid-attempt does
        // not affect this attempt.
        scope.launch { connect(region, server, name) }
    }

    fun deployServer(ip: String, login: String, password: String, name: String, port: Int?) {
        // Set before the launch, so the dialog shows progress at once, e.g. "Deploying to
        // 203.0.113.10...".
        _deployState.value = DeployState.Deploying("Deploying to $ip...")
        scope.launch {
            _deployState.value = try {
                val server = authorized { api.deployServer(it, DeployRequest(ip, login, password, name, port)) }
                // The new server is appended locally instead of reloading the list.
                _customServers.value = _customServers.value + server
                DeployState.Success(server)
            } catch (e: ApiException) {
                DeployState.Error(e.message.orEmpty())
            }
        }
    }

    fun resetDeployState() {
        _deployState.value = DeployState.Idle
    }

    fun deleteCustomServer(id: Int) {
        scope.launch {
            try {
                // The local list and selection change only after the API call succeeds; a running
                // tunnel is not stopped.
                authorized { api.deleteServer(it, id) }
                if (_selectedCustomServer.value?.id == id) _selectedCustomServer.value = null
                _customServers.value = _customServers.value.filterNot { it.id == id }
            } catch (e: ApiException) {
                // A failure shows on the status line unless a tunnel is connected.
                showUnlessConnected(errorOf(e))
            }
        }
    }

    // Registers when needed, then loads regions and own servers; a Connected state stays shown.
    private suspend fun load() {
        try {
            // register saves the new token, so the authorized calls below reuse it.
            if (tokenStorage.getToken() == null) {
                showUnlessConnected(ConnectionState.Registering)
                register()
            }
            showUnlessConnected(ConnectionState.LoadingRegions)
            val regions = authorized { api.getRegions(it) }
            _regions.value = regions
            // Requested after the regions; if this call fails, _regions is already updated while
            // the status shows the error.
            _customServers.value = authorized { api.getCustomServers(it) }
            // An empty region list is shown as the NO_REGIONS error instead of a list.
            showUnlessConnected(
                if (regions.isEmpty()) ConnectionState.Error(ErrorType.NO_REGIONS)
                else ConnectionState.RegionsLoaded(regions)
            )
        } catch (e: ApiException) {
            showUnlessConnected(errorOf(e))
        }
    }

    private suspend fun connect(region: Region?, server: CustomServer?, name: String) {
        try {
            // A region asks the API for its server URI; a custom server uses the URI it already
            // holds, with no network call. A region wins if both are given.
            val uri = if (region != null) authorized { api.getRegionServer(it, region.id) }.vlessUri else server?.vlessUri
            // Null, empty or whitespace-only URIs all end as EMPTY_CONFIG.
            if (uri.isNullOrBlank()) {
                _state.value = ConnectionState.Error(ErrorType.EMPTY_CONFIG)
                return
            }
            // parse throws VlessParseException on a bad URI, which the outer catch turns into
            // INVALID_CONFIG.
            val config = VlessUriParser.parse(uri)
            _state.value = ConnectionState.ValidatingConfig(config.address)
            val problems = VlessUriParser.validate(config)
            if (problems.isNotEmpty()) {
                // All problems are joined into one detail, e.g. "Port is invalid: 70000; UUID
                // format is invalid".
                _state.value = ConnectionState.Error(ErrorType.INVALID_CONFIG, problems.joinToString("; "))
                return
            }
            _state.value = ConnectionState.CheckingServer(config.address)
            if (!isReachable(config)) {
                _state.value = ConnectionState.Error(ErrorType.NETWORK, "${config.address}:${config.port} is unreachable")
                return
            }
            _state.value = ConnectionState.Connecting(name)
            try {
                // Any exception from starting the tunnel, not only ApiException, ends as
                // VPN_START_FAILED with its message.
                vpnController.startVpn(config)
            } catch (e: Exception) {
                _state.value = ConnectionState.Error(ErrorType.VPN_START_FAILED, e.message.orEmpty())
                return
            }
            // Saved only after a successful start, so init never restores a failed attempt.
            vpnController.saveActiveConfig(config)
            if (region != null) vpnController.saveActiveRegion(region)
            if (server != null) vpnController.saveActiveCustomServer(server)
            _state.value = ConnectionState.Connected(name, config)
        } catch (e: VlessParseException) {
            _state.value = ConnectionState.Error(ErrorType.INVALID_CONFIG, e.message.orEmpty())
        } catch (e: ApiException) {
            _state.value = errorOf(e)
        }
    }

    /**
     * Stops the tunnel, then clears every saved item that init reads, and shows Disconnected with
     * no error handling.
     */
    private suspend fun disconnect() {
        vpnController.stopVpn()
        vpnController.clearActiveConfig()
        vpnController.clearActiveRegion()
        vpnController.clearActiveCustomServer()
        _state.value = ConnectionState.Disconnected
    }

    // The server must accept a TCP connection on its port before the tunnel starts.
    private suspend fun isReachable(config: VlessConfig): Boolean = withContext(Dispatchers.IO) {
        try {
            // use closes the socket after a successful connect; the connect waits up to 5000 ms.
            Socket().use { it.connect(InetSocketAddress(config.address, config.port), 5000) }
            true
        } catch (_: Exception) {
            // Any failure, including an unknown host or a timeout, counts as unreachable.
            false
        }
    }

    /**
     * The new token is saved before it is returned, so later calls find it in storage.
     */
    private suspend fun register(): String =
        api.register(deviceInfo.getDeviceId()).token.also { tokenStorage.saveToken(it) }

    // A 401 means the token is unknown: register again and repeat the call once.
    private suspend fun <T> authorized(call: suspend (String) -> T): T {
        // The first call registers when no token is kept.
        val token = tokenStorage.getToken() ?: register()
        return try {
            call(token)
        } catch (e: ApiException) {
            // Only a 401 triggers re-registration; every other failure goes straight to the
            // caller.
            if (e.httpCode != 401) throw e
            tokenStorage.clearToken()
            // The retry's own failure, another 401 included, propagates, so a call runs at most
            // twice.
            call(register())
        }
    }

    private fun showUnlessConnected(state: ConnectionState) {
        // Keeps a live Connected status visible while loads or deletes report progress or errors.
        if (_state.value !is ConnectionState.Connected) _state.value = state
    }

    /**
     * Examples: -1 gives NETWORK, 404 SERVER_NOT_FOUND, 503 SERVER_ERROR, and 403 or 400 fall to
     * UNKNOWN.
     */
    private fun errorOf(e: ApiException): ConnectionState.Error = ConnectionState.Error(
        when {
            e.httpCode == -1 -> ErrorType.NETWORK
            e.httpCode == 401 -> ErrorType.SESSION_EXPIRED
            e.httpCode == 404 -> ErrorType.SERVER_NOT_FOUND
            e.httpCode >= 500 -> ErrorType.SERVER_ERROR
            else -> ErrorType.UNKNOWN
        },
        e.message.orEmpty(),
    )
}
