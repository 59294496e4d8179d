package net.synoro.shared.platform

import java.io.File

/**
 * Evaluated once when the file loads; any OS not matching "Win" takes the macOS path.
 */
internal val IS_WINDOWS: Boolean = System.getProperty("os.name").contains("Win", ignoreCase = true)

/**
 * Returns the platform-specific writable app-data directory and ensures it exists.
 *
 * macOS:   ~/Library/Application Support/SynoRo
 * Windows: %APPDATA%\HoneyVPN
 */
internal fun appDataDir(): File {
    val dir = if (IS_WINDOWS) {
        // Without APPDATA, falls back to the Roaming folder under the user's home.
        val appData = System.getenv("APPDATA")
            ?: File(System.getProperty("user.home"), "AppData/Roaming").absolutePath
        File(appData, "SynoRo")
    } else {
        File(System.getProperty("user.home"), "Library/Application Support/SynoRo")
    }
    // Creates missing parent directories too; an existing directory is left as is.
    dir.mkdirs()
    return dir
}
