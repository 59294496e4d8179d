/*
 * Checks the desktop token storage and device id against real files in appDataDir, using fresh
 * instances to show that values persist on disk rather than in memory.
 */
package net.synoro.shared.platform

import java.io.File
import java.nio.file.Files
import java.nio.file.attribute.PosixFilePermission.OWNER_READ
import java.nio.file.attribute.PosixFilePermission.OWNER_WRITE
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
        // ISO_8859_1 maps each byte to one char, so a plaintext token anywhere in the file would
        // show up as a substring.
        assertFalse(String(File(appDataDir(), "session.enc").readBytes(), Charsets.ISO_8859_1).contains("token-123"))
        // Part of the key is a secret that only the owner can read; without it the token is lost.
        val secret = File(appDataDir(), "session.key")
        // Reading POSIX permissions ties this test to a POSIX file system.
        assertEquals(setOf(OWNER_READ, OWNER_WRITE), Files.getPosixFilePermissions(secret.toPath()))
        secret.delete()
        assertNull(DesktopTokenStorage().getToken())
        storage.clearToken()
        assertNull(storage.getToken())

        // Unreadable content yields null rather than an exception.
        File(appDataDir(), "session.enc").writeText("not encrypted")
        assertNull(storage.getToken())
    }

    @Test
    fun `device id is the same on every call`() {
        assertEquals(DesktopDeviceInfo().getDeviceId(), DesktopDeviceInfo().getDeviceId())
    }
}
