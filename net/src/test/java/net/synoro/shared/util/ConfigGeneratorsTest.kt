/*
 * Parses the generated Xray JSON to check the proxy outbound's user id and stream security
 * settings, and checks the hev tunnel YAML text for default and custom ports and MTU.
 */
package net.synoro.shared.util

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import net.synoro.shared.data.model.VlessConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ConfigGeneratorsTest {
    /**
     * The UUID contains a quote, so parsing the output as JSON and reading the same id back shows
     * the value is escaped.
     */
    private val tls = VlessConfig("vpn.example.org", 443, "id\"1", "", "", "sni.example", "", "tls", true, "x")
    /**
     * Reality is derived from the TLS config, so only the security fields differ.
     */
    private val reality = tls.copy(security = "reality", publicKey = "KEY", shortId = "ab", flow = "xtls-rprx-vision")

    private fun streamOf(config: VlessConfig): JsonObject {
        val root = Json.parseToJsonElement(XrayConfigGenerator.generate(config)).jsonObject
        // The proxy is expected as the first outbound.
        val proxy = root["outbounds"]!!.jsonArray[0].jsonObject
        assertEquals("id\"1", proxy["settings"]!!.jsonObject["vnext"]!!.jsonArray[0].jsonObject["users"]!!.jsonArray[0].jsonObject["id"]!!.jsonPrimitive.content)
        return proxy["streamSettings"]!!.jsonObject
    }

    @Test
    fun `xray writes tls settings for tls and reality settings otherwise`() {
        val tlsStream = streamOf(tls)
        assertEquals("tls", tlsStream["security"]!!.jsonPrimitive.content)
        // allowInsecure true is written into tlsSettings.
        assertEquals("true", tlsStream["tlsSettings"]!!.jsonObject["allowInsecure"]!!.jsonPrimitive.content)

        val realityStream = streamOf(reality)
        assertEquals("reality", realityStream["security"]!!.jsonPrimitive.content)
        assertEquals("KEY", realityStream["realitySettings"]!!.jsonObject["publicKey"]!!.jsonPrimitive.content)
        // A reality config gets realitySettings in place of tlsSettings, not beside them.
        assertFalse("tlsSettings" in realityStream)
    }

    @Test
    fun `hev tunnel points at the xray socks inbound`() {
        val yaml = HevTunnelConfigGenerator.generate()
        assertTrue(yaml.startsWith("tunnel:\n  mtu: 1500\n\nsocks5:\n  port: 10808\n  address: 127.0.0.1\n"))
        // Both parameters replace their defaults in the generated text.
        assertTrue(HevTunnelConfigGenerator.generate(socksPort = 1080, tunnelMtu = 9000).contains("mtu: 9000\n\nsocks5:\n  port: 1080"))
    }
}
