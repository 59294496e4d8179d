/*
 * Builds a device ID from the OS name, the architecture and a hash of the user name, with fixed
 * fallbacks for missing properties.
 */
package net.synoro.shared.platform

/**
 * Desktop Device Info (macOS & Windows)
 */
class DesktopDeviceInfo : DeviceInfo {
    override fun getDeviceId(): String {
        val os = System.getProperty("os.name") ?: "Desktop"
        val arch = System.getProperty("os.arch") ?: "unknown"
        val user = System.getProperty("user.name") ?: "user"
        return "Desktop_${os}_${arch}_${user.hashCode()}"
    }
}
