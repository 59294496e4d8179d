/*
 * Pins the model rules and JSON mapping the rest of the code relies on: derived properties of
 * Region and CustomServer, the snake_case keys of requests and answers, and UiStrings placeholder
 * filling with the default strings.
 */
package net.synoro.shared.data.model

import kotlinx.serialization.json.Json
import net.synoro.shared.ui.UiStrings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ModelRulesTest {
    @Test
    fun `region continent, availability and display name`() {
        assertEquals("Europe", Region("fi", "Finland", "🇫🇮", 1).continent)
        // The continent lookup is case-sensitive: "fi" gives Europe, "FI" gives Other.
        assertEquals("Other", Region("FI", "Finland", "🇫🇮", 1).continent)
        // A server count of -1 makes the region unavailable.
        assertFalse(Region("nl", "Netherlands", "🇳🇱", -1).isAvailable)
        assertEquals("🇫🇮 Finland", Region("fi", "Finland", "🇫🇮", 1).displayName)
    }

    @Test
    fun `custom server active flag and display name`() {
        // isActive is an Int: 2 counts as active, 0 as inactive.
        assertTrue(CustomServer(1, "box", "1.2.3.4", isActive = 2).active)
        assertFalse(CustomServer(1, "box", "1.2.3.4", isActive = 0).active)
        assertEquals("🖥️ box", CustomServer(1, "box", "1.2.3.4").displayName)
    }

    @Test
    fun `models use the API's JSON keys`() {
        assertEquals("""{"device_id":"d"}""", Json.encodeToString(RegisterRequest("d")))
        // A request built without a port encodes with no port key at all.
        assertEquals("""{"ip":"h","login":"l","password":"p","name":"n"}""", Json.encodeToString(DeployRequest("h", "l", "p", "n")))
        // Every snake_case key of a server answer maps to its constructor field.
        assertEquals(
            CustomServer(1, "box", "1.2.3.4", "vless://x", 0, "2026-01-01"),
            Json.decodeFromString<CustomServer>("""{"id":1,"name":"box","ip_address":"1.2.3.4","vless_uri":"vless://x","is_active":0,"created_at":"2026-01-01"}"""),
        )
        assertEquals(Region("fi", "Finland", "f", 3), Json.decodeFromString<Region>("""{"id":"fi","name":"Finland","flag":"f","server_count":3}"""))
        assertEquals(
            ServerResponse(RegionInfo("fi", "Finland", "f"), "vless://x"),
            Json.decodeFromString<ServerResponse>("""{"region":{"id":"fi","name":"Finland","flag":"f"},"vless_uri":"vless://x"}"""),
        )
    }

    @Test
    fun `UiStrings formatters fill their placeholders`() {
        // The default UiStrings hold the English text that the screen test also matches.
        val strings = UiStrings()
        assertEquals("12 regions available", strings.regionsAvailableFormatted(12))
        assertEquals("Connecting to Finland...", strings.connectingToFormatted("Finland"))
        // The "%s" passed in is inserted as plain text and not expanded again, so the result is
        // still "Delete %s".
        assertEquals("Delete %s", strings.copy(deleteServerMessage = "Delete %s").deleteServerMessageFormatted("%s"))
        assertEquals("Name: box", strings.deployServerName("box"))
        // A template passed to the constructor replaces the default one.
        assertEquals("Checking h...", UiStrings(checkingServer = "Checking %s...").checkingServerFormatted("h"))
    }
}
