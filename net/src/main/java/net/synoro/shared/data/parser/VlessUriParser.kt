package net.synoro.shared.data.parser

import net.synoro.shared.data.model.VlessConfig
import net.synoro.shared.data.model.VlessParseException

/**
 * Parses vless:// URIs into structured VlessConfig objects.
 */
object VlessUriParser {

    /**
     * Accepts the 8-4-4-4-12 hex layout in either case, anchored so no extra text is allowed.
     */
    private val UUID_REGEX = Regex(
        "^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$"
    )

    fun parse(vlessUri: String?): VlessConfig {
        if (vlessUri.isNullOrBlank()) {
            throw VlessParseException("VLESS URI is empty")
        }

        val trimmed = vlessUri.trim()
        if (!trimmed.startsWith("vless://")) {
            throw VlessParseException("Invalid VLESS URI: must start with vless://")
        }

        return try {
            val parsed = SimpleUri.parse(trimmed.replace("vless://", "http://"))

            val uuid = parsed.userInfo?.trim()
                ?: throw VlessParseException("Missing UUID in VLESS URI")

            if (!UUID_REGEX.matches(uuid)) {
                throw VlessParseException("Invalid UUID format: $uuid")
            }

            val address = parsed.host?.trim()
                ?: throw VlessParseException("Missing server address in VLESS URI")

            // SimpleUri reports a missing port as -1, so "host" alone, "host:0" or "host:70000"
            // all end up on 443.
            val port = parsed.port.let { if (it in 1..65535) it else 443 }

            val params = parsed.queryParams
            // Absent security means tls; case is folded before the check, so "REALITY" is
            // accepted.
            val security = (params["security"] ?: "tls").trim().lowercase()
            if (security !in listOf("tls", "reality", "none")) {
                throw VlessParseException("Unsupported security type: $security")
            }

            // A blank or missing sni falls back to the server address.
            val sni = params["sni"]?.trim()?.ifEmpty { address } ?: address
            val flow = params["flow"]?.trim() ?: ""
            val publicKey = params["pbk"]?.trim() ?: ""
            val shortId = params["sid"]?.trim() ?: ""

            if (security == "reality" && publicKey.isEmpty()) {
                throw VlessParseException("REALITY security requires publicKey (pbk)")
            }

            val allowInsecureStr = params["allowInsecure"] ?: ""
            // Only the exact strings "1" and "true" enable it; "TRUE" or "yes" leave it false.
            val allowInsecure = allowInsecureStr == "1" || allowInsecureStr == "true"

            val name = parsed.fragment?.trim()?.ifEmpty { "$address:$port" } ?: "$address:$port"

            VlessConfig(
                address = address,
                port = port,
                uuid = uuid,
                publicKey = publicKey,
                shortId = shortId,
                sni = sni,
                flow = flow,
                security = security,
                allowInsecure = allowInsecure,
                name = name,
            )
        } catch (e: VlessParseException) {
            // Rethrown unchanged so the specific messages above survive; any other exception
            // becomes a generic parse error.
            throw e
        } catch (e: Exception) {
            throw VlessParseException("Failed to parse VLESS URI: ${e.message}")
        }
    }

    /**
     * Unlike parse, collects all failed checks instead of stopping at the first, so a config built
     * elsewhere can be checked in one pass.
     */
    fun validate(config: VlessConfig): List<String> {
        val problems = mutableListOf<String>()

        if (config.address.isEmpty()) problems.add("Server address is missing")
        if (config.port !in 1..65535) problems.add("Port is invalid: ${config.port}")
        if (config.uuid.isEmpty()) problems.add("UUID is missing")
        else if (!UUID_REGEX.matches(config.uuid)) problems.add("UUID format is invalid")
        if (config.security.isEmpty()) problems.add("Security type is missing")
        if (config.security == "reality" && config.publicKey.isEmpty()) {
            problems.add("REALITY public key is missing")
        }
        if (config.sni.isEmpty()) problems.add("SNI (server name) is missing")

        return problems
    }
}
