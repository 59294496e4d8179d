package net.synoro.shared.platform

import java.io.File
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Desktop Session Storage (macOS & Windows).
 *
 * Encrypts the session token with AES/ECB/PKCS5Padding and persists it to a
 * file inside the platform-appropriate app-data directory, with part of the key kept in
 * session.key beside it, readable by the owner only:
 *   • macOS   – ~/Library/Application Support/SynoRo/session.enc
 *   • Windows – %APPDATA%\HoneyVPN\session.enc
 */
class DesktopTokenStorage : TokenStorage {

    private val storageFile: File by lazy {
        File(appDataDir(), "session.enc")
    }

    // Stable 256-bit AES key from username + hardware ID + a random secret made on first use
    private val secretKey: SecretKeySpec by lazy {
        // The key changes if the username, hardware ID or secret changes; files written under the
        // old key then fail to decrypt, and getToken returns null.
        val raw = "SynoRo-${System.getProperty("user.name")}-${getHardwareId()}-${getLocalSecret()}"
        // SHA-256 yields 32 bytes, giving a 256-bit AES key.
        val hash = MessageDigest.getInstance("SHA-256").digest(raw.toByteArray())
        SecretKeySpec(hash, "AES")
    }

    override fun getToken(): String? {
        if (!storageFile.exists()) return null
        return try {
            val encrypted = storageFile.readBytes()
            val c = Cipher.getInstance("AES/ECB/PKCS5Padding")
            c.init(Cipher.DECRYPT_MODE, secretKey)
            String(c.doFinal(encrypted), Charsets.UTF_8)
        } catch (_: Exception) {
            // Missing, corrupt or undecryptable files all read as no token.
            null
        }
    }

    override fun saveToken(token: String) {
        try {
            val c = Cipher.getInstance("AES/ECB/PKCS5Padding")
            c.init(Cipher.ENCRYPT_MODE, secretKey)
            // Replaces any previous token; an exception before the write leaves the old file
            // unchanged.
            storageFile.writeBytes(c.doFinal(token.toByteArray(Charsets.UTF_8)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun clearToken() {
        // Does nothing if the file is already gone.
        storageFile.delete()
    }

    private fun getLocalSecret(): String {
        val file = File(appDataDir(), "session.key")
        if (!file.exists()) {
            file.createNewFile()
            // Owner-only before the secret is written.
            file.setReadable(false, false)
            file.setWritable(false, false)
            file.setReadable(true, true)
            file.setWritable(true, true)
            file.writeText(Base64.getEncoder().encodeToString(ByteArray(32).also { SecureRandom().nextBytes(it) }))
        }
        return file.readText()
    }

    private fun getHardwareId(): String {
        // Any failure gives a fixed fallback ID, so the key then depends on the username and the
        // secret alone.
        return try {
            if (IS_WINDOWS) {
                val proc = ProcessBuilder("cmd", "/c", "wmic csproduct get UUID")
                    .redirectErrorStream(true)
                    .start()
                val output = proc.inputStream.bufferedReader().readText()
                // Output is read to the end before waiting, so the child cannot stall on a full
                // pipe.
                proc.waitFor()
                // WMIC output: header line "UUID", then the value on the next line
                output.lines()
                    .map { it.trim() }
                    .firstOrNull { it.matches(Regex("[0-9A-Fa-f-]{36}")) }
                    ?: "unknown-win"
            } else {
                // macOS
                val proc = ProcessBuilder("ioreg", "-rd1", "-c", "IOPlatformExpertDevice")
                    .redirectErrorStream(true)
                    .start()
                val output = proc.inputStream.bufferedReader().readText()
                proc.waitFor()
                val regex = Regex(""""IOPlatformUUID"\s*=\s*"([^"]+)"""")
                regex.find(output)?.groupValues?.get(1) ?: "unknown"
            }
        } catch (_: Exception) {
            "unknown"
        }
    }
}
