/*
 * Supplies the fakes that MainViewModelTest runs against. A loopback HTTP server registers
 * devices, issues bearer tokens and serves regions and custom servers; alongside it are a memory
 * token store, a fixed device id, a VPN controller that records its calls, and a blocking wait on
 * StateFlows. Tests steer the server by changing its public fields (regions, servers, failWith)
 * between view model creations, and the handler reads those fields on each request.
 */
package net.synoro.shared.viewmodel

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import net.synoro.shared.data.model.CustomServer
import net.synoro.shared.data.model.DeployRequest
import net.synoro.shared.data.model.ErrorResponse
import net.synoro.shared.data.model.Region
import net.synoro.shared.data.model.RegionInfo
import net.synoro.shared.data.model.RegisterRequest
import net.synoro.shared.data.model.RegisterResponse
import net.synoro.shared.data.model.ServerResponse
import net.synoro.shared.data.model.VlessConfig
import net.synoro.shared.platform.DeviceInfo
import net.synoro.shared.platform.TokenStorage

/** In-process control API for the tests, per API.md; its vless URIs point at itself. */
class TestApiServer : AutoCloseable {
    private val json = Json
    /**
     * Port 0 lets the OS pick a free port; baseUrl reads the port actually bound.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val baseUrl = "http://127.0.0.1:${server.address.port}"
    /**
     * Device ids in registration order; the list's size also numbers the issued tokens.
     */
    val registeredDevices = mutableListOf<String>()
    /**
     * Issued tokens are never removed, so an older token keeps working after a new registration.
     */
    private val tokens = mutableSetOf<String>()
    var regions = listOf(Region("fi", "Finland", "🇫🇮", 3), Region("nl", "Netherlands", "🇳🇱", 0))
    val servers = mutableListOf<CustomServer>()
    /** When set, every call but register answers with this status. */
    var failWith: Int? = null

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    /**
     * The port defaults to this server's own, so the URI's address is reachable; closedPort gives
     * one that is not. The name goes in the fragment and becomes the connection name.
     */
    fun vlessUri(name: String, port: Int = server.address.port) =
        "vless://0b9e8c3a-5f0e-4d7a-9c1b-2a3e4f5a6b7c@127.0.0.1:$port?security=reality&pbk=KEY&sid=ab12" +
            "&sni=example.org&flow=xtls-rprx-vision#$name"

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val body = exchange.requestBody.readBytes().decodeToString()
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val regionServer = Regex("/api/regions/(\\w+)/server").matchEntire(path)
        // Branch order matters. Register needs no token, and a missing or unknown token is refused
        // before failWith applies. failWith then overrides every data route.
        val (status, answer) = when {
            path == "/api/register" -> {
                registeredDevices += json.decodeFromString<RegisterRequest>(body).deviceId
                // The first registration gets token-1, the second token-2, and so on.
                val issued = "token-${registeredDevices.size}"
                tokens += issued
                200 to json.encodeToString(RegisterResponse(issued, 1))
            }
            token !in tokens -> 401 to error("Unknown token")
            failWith != null -> failWith!! to error("Failure $failWith")
            path == "/api/regions" -> 200 to json.encodeToString(regions)
            // Only a listed, available region gets a server URI; an unknown id or an unavailable
            // region answers 404.
            regionServer != null -> regions.find { it.id == regionServer.groupValues[1] && it.isAvailable }
                ?.let { 200 to json.encodeToString(ServerResponse(RegionInfo(it.id, it.name, it.flag), vlessUri(it.name))) }
                ?: (404 to error("No servers for this region"))
            path == "/api/servers" -> 200 to json.encodeToString(servers.toList())
            path == "/api/servers/deploy" -> {
                val request = json.decodeFromString<DeployRequest>(body)
                // The delay keeps DeployState.Deploying visible long enough for the test to
                // observe it.
                Thread.sleep(300)
                if (request.ip.isBlank()) {
                    400 to error("Invalid address")
                } else {
                    // Ids follow the list size: on an empty list, the first deploy gets id 1.
                    val created = CustomServer(servers.size + 1, request.name, request.ip, vlessUri(request.name))
                    servers += created
                    200 to json.encodeToString(created)
                }
            }
            // A DELETE on /api/servers/<id> of a listed server removes it with 204; any other
            // DELETE answers 404.
            exchange.requestMethod == "DELETE" ->
                if (servers.removeIf { "/api/servers/${it.id}" == path }) 204 to "" else 404 to error("Not found")
            else -> 404 to error("Not found")
        }
        val bytes = answer.toByteArray()
        // A length of -1 tells HttpServer there is no body, which a 204 answer needs.
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun error(message: String) = json.encodeToString(ErrorResponse(message))

    override fun close() = server.stop(0)
}

/** A loopback port that nothing listens on. */
fun closedPort(): Int = ServerSocket(0).use { it.localPort }

class MemoryTokenStorage(var kept: String? = null) : TokenStorage {
    override fun getToken() = kept
    override fun saveToken(token: String) { kept = token }
    override fun clearToken() { kept = null }
}

val testDevice = object : DeviceInfo {
    override fun getDeviceId() = "device-1"
}

/** Takes the configs it is started with; startFailure makes startVpn throw. */
class RecordingVpnController : VpnController {
    val started = mutableListOf<VlessConfig>()
    var running = false
    var startFailure: String? = null
    private var config: VlessConfig? = null
    private var region: Region? = null
    private var server: CustomServer? = null

    override suspend fun startVpn(config: VlessConfig) {
        // Throws before recording, so a failed start leaves started unchanged and running false.
        startFailure?.let { throw IllegalStateException(it) }
        started += config
        running = true
    }
    /**
     * Stopping leaves the saved config, region and server in place; clearing them is up to the
     * caller.
     */
    override suspend fun stopVpn() { running = false }
    override fun isVpnRunning() = running
    override fun saveActiveConfig(config: VlessConfig) { this.config = config }
    override fun getActiveConfig() = config
    override fun clearActiveConfig() { config = null }
    override fun saveActiveRegion(region: Region) { this.region = region }
    override fun getActiveRegion() = region
    override fun clearActiveRegion() { region = null }
    override fun saveActiveCustomServer(server: CustomServer) { this.server = server }
    override fun getActiveCustomServer() = server
    override fun clearActiveCustomServer() { server = null }
}

/**
 * Blocks the calling thread until the flow's value passes predicate. A StateFlow hands over its
 * current value first, so a state already reached returns at once; after 15 seconds the timeout
 * fails the test.
 */
fun <T> StateFlow<T>.await(predicate: (T) -> Boolean): T = runBlocking { withTimeout(15_000) { first(predicate) } }
