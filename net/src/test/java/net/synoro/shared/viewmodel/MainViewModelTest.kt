/*
 * Drives MainViewModel end to end against a loopback HTTP server, an in-memory token store and a
 * VPN controller that records its calls. Within one test, every view model shares the same token
 * store, controller and coroutine scope. The test then blocks on the view model's StateFlows with
 * await until a wanted state appears. Registration, region loading, connecting, deploying and
 * deleting all make real HTTP requests, so the server's status codes map straight onto the
 * asserted ErrorType and DeployState values.
 */
package net.synoro.shared.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import net.synoro.shared.data.api.ApiClient
import net.synoro.shared.data.model.ConnectionState
import net.synoro.shared.data.model.CustomServer
import net.synoro.shared.data.model.DeployState
import net.synoro.shared.data.model.ErrorType
import net.synoro.shared.data.model.Region
import net.synoro.shared.data.parser.VlessUriParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MainViewModelTest {
    private val api = TestApiServer()
    private val tokens = MemoryTokenStorage()
    private val vpn = RecordingVpnController()
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others; tearDown cancels the
     * whole scope so no view model work outlives the test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @After
    fun tearDown() {
        scope.cancel()
        api.close()
    }

    /**
     * View models made in one test share tokens and vpn, so a later one starts with the token and
     * tunnel state an earlier one left.
     */
    private fun viewModel(baseUrl: String = api.baseUrl) = MainViewModel(ApiClient(baseUrl), tokens, testDevice, vpn, scope)

    private fun loaded() = viewModel().also { it.state.await { s -> s is ConnectionState.RegionsLoaded } }

    private fun MainViewModel.settled() =
        state.await { it is ConnectionState.RegionsLoaded || it is ConnectionState.Error }

    /**
     * Toggles once and waits for either outcome; every caller here starts from a non-connected
     * state, where the toggle means ON.
     */
    private fun MainViewModel.connect(): ConnectionState {
        connectOrDisconnect()
        return state.await { it is ConnectionState.Connected || it is ConnectionState.Error }
    }

    @Test
    fun `first start registers the device and loads regions and own servers`() {
        api.servers += CustomServer(7, "box", "203.0.113.7", api.vlessUri("box"))
        val vm = viewModel()
        assertEquals(ConnectionState.RegionsLoaded(api.regions), vm.settled())
        // One registration, under testDevice's fixed id; the server names tokens by registration
        // count, hence token-1.
        assertEquals(listOf("device-1"), api.registeredDevices)
        assertEquals("token-1", tokens.kept)
        assertEquals(api.servers, vm.customServers.value)
    }

    @Test
    fun `a kept token is reused, and a 401 registers again and repeats the call once`() {
        loaded()
        // The second view model finds token-1 in the shared storage and skips registering.
        loaded()
        assertEquals(1, api.registeredDevices.size)

        // The server never issued this token, so the regions call gets 401. The view model then
        // registers again, which is the second registration and so yields token-2, and the
        // repeated call succeeds.
        tokens.kept = "stale"
        loaded()
        assertEquals(2, api.registeredDevices.size)
        assertEquals("token-2", tokens.kept)
    }

    @Test
    fun `API failures show their error type`() {
        fun errorOf(vm: MainViewModel) = (vm.settled() as ConnectionState.Error).errorType

        // Nothing listens on that port, so the first request, registration, fails at the socket.
        assertEquals(ErrorType.NETWORK, errorOf(viewModel("http://127.0.0.1:${closedPort()}")))
        api.regions = emptyList()
        assertEquals(ErrorType.NO_REGIONS, errorOf(viewModel()))
        // The server checks failWith after the token, so registration still succeeds and only the
        // data calls get this status.
        api.failWith = 500
        assertEquals(ErrorType.SERVER_ERROR, errorOf(viewModel()))
        api.failWith = 418
        assertEquals(ErrorType.UNKNOWN, errorOf(viewModel()))
        // Registering again does not help here: the repeated call gets 401 too, and the view model
        // stops with SESSION_EXPIRED.
        api.failWith = 401
        assertEquals(ErrorType.SESSION_EXPIRED, errorOf(viewModel()))
    }

    @Test
    fun `ON with a region starts the tunnel on its parsed URI, OFF stops it`() {
        val vm = loaded()
        vm.selectRegion(api.regions[0])
        // The server answers a region request with vlessUri of the region's name, so parsing that
        // URI gives the exact config the tunnel must receive.
        val expected = VlessUriParser.parse(api.vlessUri("Finland"))
        assertEquals(ConnectionState.Connected("Finland", expected), vm.connect())
        assertEquals(listOf(expected), vpn.started)
        assertEquals(expected, vpn.getActiveConfig())
        assertEquals(api.regions[0], vpn.getActiveRegion())

        vm.connectOrDisconnect()
        assertEquals(ConnectionState.Disconnected, vm.state.await { it == ConnectionState.Disconnected })
        assertFalse(vpn.running)
        assertNull(vpn.getActiveConfig())
        assertNull(vpn.getActiveRegion())
    }

    @Test
    fun `a custom server connects through its own URI and clears the region selection`() {
        val server = CustomServer(3, "box", "203.0.113.3", api.vlessUri("box"))
        val vm = loaded()
        vm.selectRegion(api.regions[0])
        vm.selectCustomServer(server)
        assertNull(vm.selectedRegion.value)
        assertEquals(ConnectionState.Connected("box", VlessUriParser.parse(server.vlessUri)), vm.connect())
        assertEquals(server, vpn.getActiveCustomServer())
        assertNull(vpn.getActiveRegion())
    }

    @Test
    fun `connect errors stop before the tunnel`() {
        val vm = loaded()
        fun errorFor(uri: String?): ConnectionState.Error {
            vm.selectCustomServer(CustomServer(1, "box", "203.0.113.1", uri))
            return vm.connect() as ConnectionState.Error
        }

        vm.selectRegion(Region("de", "Germany", "🇩🇪", 2))
        assertEquals(ErrorType.SERVER_NOT_FOUND, (vm.connect() as ConnectionState.Error).errorType)
        assertEquals(ErrorType.EMPTY_CONFIG, errorFor(" ").errorType)
        assertEquals(
            ConnectionState.Error(ErrorType.INVALID_CONFIG, "Invalid UUID format: not-a-uuid"),
            errorFor("vless://not-a-uuid@127.0.0.1:443"),
        )
        assertEquals(
            ConnectionState.Error(ErrorType.INVALID_CONFIG, "Server address is missing"),
            errorFor("vless://0b9e8c3a-5f0e-4d7a-9c1b-2a3e4f5a6b7c@:443?security=none&sni=example.org"),
        )
        // A well-formed URI whose port has no listener still ends as NETWORK; the next line shows
        // that none of these cases reached startVpn.
        assertEquals(ErrorType.NETWORK, errorFor(api.vlessUri("down", closedPort())).errorType)
        assertTrue(vpn.started.isEmpty())

        // The server is now reachable on the test server's own port, so the failure comes from
        // startVpn, whose exception message becomes the error text.
        vpn.startFailure = "no tun device"
        assertEquals(ConnectionState.Error(ErrorType.VPN_START_FAILED, "no tun device"), errorFor(api.vlessUri("box")))
        assertNull(vpn.getActiveConfig())
    }

    @Test
    fun `a running tunnel shows as connected at start and stays so through loading and refresh`() {
        val config = VlessUriParser.parse(api.vlessUri("Finland"))
        vpn.running = true
        vpn.saveActiveConfig(config)
        vpn.saveActiveRegion(api.regions[0])
        val vm = viewModel()
        assertEquals(api.regions[0], vm.selectedRegion.value)

        api.regions = api.regions + Region("de", "Germany", "🇩🇪", 2)
        // After a refresh that adds a region, the state must still be the Connected value built
        // from the saved config, not RegionsLoaded.
        vm.refresh()
        vm.regions.await { it.size == 3 }
        vm.isRefreshing.await { !it }
        assertEquals(ConnectionState.Connected("Finland", config), vm.state.value)
    }

    @Test
    fun `deploy shows progress, then lists the new server, and a refused deploy gives its error`() {
        val vm = loaded()
        vm.deployServer("203.0.113.10", "root", "secret", "box", null)
        // The server sleeps before answering a deploy, so the state is still Deploying here.
        assertTrue(vm.deployState.value is DeployState.Deploying)
        val success = vm.deployState.await { it !is DeployState.Deploying } as DeployState.Success
        assertEquals("box", success.server.name)
        assertEquals(listOf(success.server), vm.customServers.value)

        vm.resetDeployState()
        // A blank address makes the server answer 400. Its message becomes the DeployState.Error
        // text, and the list keeps its one entry.
        vm.deployServer("", "root", "secret", "", 22)
        assertEquals(DeployState.Error("Invalid address"), vm.deployState.await { it is DeployState.Error })
        assertEquals(1, vm.customServers.value.size)
    }

    @Test
    fun `delete removes the server on the API, from the list and from the selection`() {
        val server = CustomServer(4, "box", "203.0.113.4", api.vlessUri("box"))
        api.servers += server
        val vm = loaded()
        vm.selectCustomServer(server)
        vm.deleteCustomServer(4)
        vm.customServers.await { it.isEmpty() }
        assertNull(vm.selectedCustomServer.value)
        assertTrue(api.servers.isEmpty())
    }
}
