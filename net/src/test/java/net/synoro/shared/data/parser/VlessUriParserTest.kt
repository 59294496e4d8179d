package net.synoro.shared.data.parser

import net.synoro.shared.data.model.VlessConfig
import net.synoro.shared.data.model.VlessParseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class VlessUriParserTest {
    /**
     * A well-formed UUID shared by every URI here, so only the part under test is wrong.
     */
    private val uuid = "0b9e8c3a-5f0e-4d7a-9c1b-2a3e4f5a6b7c"

    @Test
    fun `parse reads every part of a reality URI`() {
        // The spaces around the URI are trimmed, "REALITY" is lowered to "reality",
        // allowInsecure=1 becomes true and "%20" in the fragment becomes a space.
        val config = VlessUriParser.parse(
            " vless://$uuid@vpn.example.org:8443?security=REALITY&pbk=KEY&sid=ab12&sni=cdn.example.org" +
                "&flow=xtls-rprx-vision&allowInsecure=1#My%20Server "
        )
        assertEquals(
            VlessConfig("vpn.example.org", 8443, uuid, "KEY", "ab12", "cdn.example.org", "xtls-rprx-vision", "reality", true, "My Server"),
            config,
        )
        assertEquals("vpn.example.org:8443 [reality] flow=xtls-rprx-vision", config.toSummary())
        // Multi-byte UTF-8 percent escapes in the fragment decode into the name asserted below.
        val named = VlessUriParser.parse("vless://$uuid@host#%D0%A1%D0%B5%D1%80%D0%B2%D0%B5%D1%80%20%F0%9F%87%A9%F0%9F%87%AA")
        assertEquals("Сервер 🇩🇪", named.name)
    }

    @Test
    fun `parse defaults port, security, sni, flags and name`() {
        // Port 0 becomes 443, a missing security becomes tls, an empty sni falls back to the
        // address, "TRUE" is not read as true, and with no fragment the name is address:port.
        val config = VlessUriParser.parse("vless://$uuid@vpn.example.org:0?sni=&allowInsecure=TRUE")
        assertEquals(443, config.port)
        assertEquals("tls", config.security)
        assertEquals("vpn.example.org", config.sni)
        assertEquals(false, config.allowInsecure)
        assertEquals("vpn.example.org:443", config.name)
    }

    @Test
    fun `parse rejects bad URIs with their reason`() {
        // Runs parse, expects VlessParseException and returns its message for comparison.
        fun reason(uri: String?) = assertThrows(VlessParseException::class.java) { VlessUriParser.parse(uri) }.message

        assertEquals("VLESS URI is empty", reason(" "))
        assertEquals("Invalid VLESS URI: must start with vless://", reason("http://$uuid@host"))
        assertEquals("Missing UUID in VLESS URI", reason("vless://host:443"))
        assertEquals("Invalid UUID format: 1234", reason("vless://1234@host:443"))
        assertEquals("Unsupported security type: xtls", reason("vless://$uuid@host?security=xtls"))
        assertEquals("REALITY security requires publicKey (pbk)", reason("vless://$uuid@host?security=reality"))
        // A URI with nothing after the "@" fails on the missing host.
        assertEquals("Missing server address in VLESS URI", reason("vless://$uuid@"))
    }

    @Test
    fun `validate lists every problem`() {
        val good = VlessUriParser.parse("vless://$uuid@host?security=reality&pbk=KEY")
        assertEquals(emptyList<String>(), VlessUriParser.validate(good))
        // copy bypasses parse, so validate sees values parse would reject; 70000 is above the
        // largest TCP port, 65535.
        val bad = good.copy(address = "", port = 70000, uuid = "x", publicKey = "", sni = "")
        // The problems come in a fixed order: address, port, UUID, public key, SNI.
        assertEquals(
            listOf(
                "Server address is missing", "Port is invalid: 70000", "UUID format is invalid",
                "REALITY public key is missing", "SNI (server name) is missing",
            ),
            VlessUriParser.validate(bad),
        )
        // An empty UUID reports as missing rather than badly formatted, and with no security type
        // the public key is not checked.
        assertEquals(listOf("UUID is missing", "Security type is missing"), VlessUriParser.validate(good.copy(uuid = "", security = "")))
    }

    @Test
    fun `SimpleUri splits fragment, query, user and port`() {
        // userInfo is percent-decoded, a non-numeric port gives -1, the later "a" wins, "b" with
        // no value is dropped, "+" becomes a space, and the fragment is split off first, so its
        // "?" stays in it.
        val uri = SimpleUri.parse("https://us%40r@host:abc/path?a=1&b&a=2&c=x+y#frag?not=query")
        assertEquals("us@r", uri.userInfo)
        assertEquals("host", uri.host)
        assertEquals(-1, uri.port)
        assertEquals(mapOf("a" to "2", "c" to "x y"), uri.queryParams)
        assertEquals("frag?not=query", uri.fragment)
    }
}
