package net.synoro.shared.platform

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class DesktopStorageTest {
    @Test
    fun `token storage keeps the token encrypted until cleared`() {
        val storage = DesktopTokenStorage()
        storage.saveToken("token-123")
        assertEquals("token-123", DesktopTokenStorage().getToken())
        assertFalse(String(File(appDataDir(), "session.enc").readBytes(), Charsets.ISO_8859_1).contains("token-123"))
        storage.clearToken()
        assertNull(storage.getToken())

        File(appDataDir(), "session.enc").writeText("not encrypted")
        assertNull(storage.getToken())
    }

    @Test
    fun `device id is the same on every call`() {
        assertEquals(DesktopDeviceInfo().getDeviceId(), DesktopDeviceInfo().getDeviceId())
    }
}
