/*
 * Declares the platform hooks for running the VPN from a VlessConfig, with start and stop as
 * suspend functions. It also has paired save, get and clear operations for the active config,
 * region and custom server, whose getters may return null.
 */
package net.synoro.shared.viewmodel

import net.synoro.shared.data.model.CustomServer
import net.synoro.shared.data.model.Region
import net.synoro.shared.data.model.VlessConfig

/** Platform contract for controlling the VPN and keeping the active connection state. */
interface VpnController {
    suspend fun startVpn(config: VlessConfig)
    suspend fun stopVpn()
    fun isVpnRunning(): Boolean

    fun saveActiveConfig(config: VlessConfig)
    fun getActiveConfig(): VlessConfig?
    fun clearActiveConfig()

    fun saveActiveRegion(region: Region)
    fun getActiveRegion(): Region?
    fun clearActiveRegion()
    fun saveActiveCustomServer(server: CustomServer)
    fun getActiveCustomServer(): CustomServer?
    fun clearActiveCustomServer()
}
