/*
 * Wraps the control API over java.net.http: each public method builds a path and hands it, with an
 * optional token and a JSON body, to the private send, then decodes the returned text with the
 * shared Json instance. send is the only place that talks to the network, so status checks and
 * error mapping happen once for every call. Callers get one exception type for transport and HTTP
 * failures and tell them apart by httpCode.
 */
package net.synoro.shared.data.api

import java.io.IOException
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
import kotlinx.coroutines.future.await
import kotlinx.serialization.json.Json
import net.synoro.shared.data.model.ApiException
import net.synoro.shared.data.model.CustomServer
import net.synoro.shared.data.model.DeployRequest
import net.synoro.shared.data.model.ErrorResponse
import net.synoro.shared.data.model.Region
import net.synoro.shared.data.model.RegisterRequest
import net.synoro.shared.data.model.RegisterResponse
import net.synoro.shared.data.model.ServerResponse
import net.synoro.shared.platform.setting

/**
 * HTTP client of the control API. Every call but register sends the bearer token; a non-2xx
 * answer becomes ApiException(error, status), a failure without a status keeps httpCode -1.
 */
class ApiClient(private val baseUrl: String = setting("API_BASE_URL", "http://127.0.0.1:8080")) {

    /**
     * One client is shared by all calls; the 10-second limit covers opening the connection.
     */
    private val http = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build()
    /**
     * Unknown keys are skipped, so extra fields in a server answer don't break decoding into the
     * models.
     */
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun register(deviceId: String): RegisterResponse =
        json.decodeFromString(send("POST", "/api/register", null, json.encodeToString(RegisterRequest(deviceId))))

    /**
     * A 2xx body that doesn't fit the model throws the serializer's exception, which is not an
     * ApiException.
     */
    suspend fun getRegions(token: String): List<Region> =
        json.decodeFromString(send("GET", "/api/regions", token))

    suspend fun getRegionServer(token: String, regionId: String): ServerResponse =
        json.decodeFromString(send("GET", "/api/regions/$regionId/server", token))

    suspend fun getCustomServers(token: String): List<CustomServer> =
        json.decodeFromString(send("GET", "/api/servers", token))

    suspend fun deployServer(token: String, request: DeployRequest): CustomServer =
        json.decodeFromString(send("POST", "/api/servers/deploy", token, json.encodeToString(request)))

    /**
     * The answer body is ignored; success means only that send returned without throwing.
     */
    suspend fun deleteServer(token: String, id: Int) {
        send("DELETE", "/api/servers/$id", token)
    }

    private suspend fun send(method: String, path: String, token: String?, body: String? = null): String {
        val request = HttpRequest.newBuilder(URI.create(baseUrl.trimEnd('/') + path))
            .method(method, body?.let { HttpRequest.BodyPublishers.ofString(it) } ?: HttpRequest.BodyPublishers.noBody())
            .header("Content-Type", "application/json")
            .apply { if (token != null) header("Authorization", "Bearer $token") }
            .build()
        val response = try {
            // await suspends on the CompletableFuture instead of blocking the calling thread.
            http.sendAsync(request, HttpResponse.BodyHandlers.ofString()).await()
        } catch (e: IOException) {
            // Only IOException is mapped here; other exceptions from building or sending the
            // request pass through unchanged.
            throw ApiException(e.message.orEmpty(), cause = e)
        }
        val status = response.statusCode()
        if (status !in 200..299) {
            // Reads the message from an {"error": ...} body; any other body, such as plain text
            // from a proxy, falls back to "HTTP 502" for a 502.
            val error = runCatching { json.decodeFromString<ErrorResponse>(response.body()).error }
                .getOrDefault("HTTP $status")
            throw ApiException(error, status)
        }
        return response.body()
    }
}
