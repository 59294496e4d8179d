/*
 * Parses the JSON from SingBoxConfigGenerator and checks its first outbound in two TLS modes:
 * plain TLS with insecure set, and REALITY.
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
import org.junit.Test

class SingBoxConfigGeneratorTest {
    /**
     * The uuid holds a quote to check escaping. Key, short id and flow are blank, and the boolean
     * true is expected back as tls.insecure.
     */
    private val tls = VlessConfig("vpn.example.org", 443, "id\"1", "", "", "sni.example", "", "tls", true, "x")

    private fun outboundOf(config: VlessConfig): JsonObject =
        Json.parseToJsonElement(SingBoxConfigGenerator.generate(config)).jsonObject["outbounds"]!!.jsonArray[0].jsonObject

    @Test
    fun `tls config is insecure-aware and has no flow when blank`() {
        val outbound = outboundOf(tls)
        assertEquals("id\"1", outbound["uuid"]!!.jsonPrimitive.content)
        // A blank flow is left out rather than written as empty.
        assertFalse("flow" in outbound)
        val tlsBlock = outbound["tls"]!!.jsonObject
        assertEquals("true", tlsBlock["insecure"]!!.jsonPrimitive.content)
        assertFalse("reality" in tlsBlock)
    }

    @Test
    fun `reality config carries the key, short id and flow`() {
        val outbound = outboundOf(tls.copy(security = "reality", publicKey = "KEY", shortId = "ab", flow = "xtls-rprx-vision"))
        assertEquals("xtls-rprx-vision", outbound["flow"]!!.jsonPrimitive.content)
        val reality = outbound["tls"]!!.jsonObject["reality"]!!.jsonObject
        assertEquals("KEY", reality["public_key"]!!.jsonPrimitive.content)
        assertEquals("ab", reality["short_id"]!!.jsonPrimitive.content)
        // The copy still has insecure set to true, so REALITY output leaves out the insecure flag
        // even when it is set.
        assertFalse("insecure" in outbound["tls"]!!.jsonObject)
    }
}
