package net.synoro.shared.platform

/** Platform contract for a stable id of this device, sent when registering. */
interface DeviceInfo {
    fun getDeviceId(): String
}
