/*
 * Runs DesktopVpnController on real processes. A script that keeps running counts as a started
 * tunnel, while a command that exits within the first second must fail the start.
 */
package net.synoro.shared.platform

import java.io.File
import kotlinx.coroutines.runBlocking
import net.synoro.shared.data.model.VlessConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class DesktopVpnControllerTest {
    private val config = VlessConfig(
        "127.0.0.1", 8443, "0b9e8c3a-5f0e-4d7a-9c1b-2a3e4f5a6b7c", "KEY", "ab", "example.org",
        "xtls-rprx-vision", "reality", false, "Finland",
    )

    @Test
    fun `starts sing-box on the generated config and stops it`() = runBlocking {
        val vpn = DesktopVpnController(File("../stubs/sing-box").absolutePath)
        vpn.startVpn(config)
        assertTrue(vpn.isVpnRunning())
        // The generated config is pretty-printed, with a space after the colon.
        assertTrue(File(appDataDir(), "sing-box.json").readText().contains("\"server_port\": 8443"))
        // The log holds the script's output, because the controller sends stdout and stderr to
        // sing-box.log.
        assertEquals("sing-box stand-in: would tunnel to 127.0.0.1:8443", File(appDataDir(), "sing-box.log").readText().trim())
        vpn.stopVpn()
        assertFalse(vpn.isVpnRunning())
    }

    @Test
    fun `a process that exits at once fails the start with what it printed`() {
        // /bin/sh takes run as a script file to open, fails and exits at once; its message names
        // run, which the assertion checks.
        val vpn = DesktopVpnController("/bin/sh")
        val failure = assertThrows(IllegalStateException::class.java) { runBlocking { vpn.startVpn(config) } }
        assertTrue(failure.message!!, failure.message!!.contains("run"))
        // A failed start never stores the process.
        assertFalse(vpn.isVpnRunning())
    }
}
