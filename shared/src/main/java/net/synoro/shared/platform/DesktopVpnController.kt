package net.synoro.shared.platform

import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.synoro.shared.data.model.CustomServer
import net.synoro.shared.data.model.Region
import net.synoro.shared.data.model.VlessConfig
import net.synoro.shared.util.SingBoxConfigGenerator
import net.synoro.shared.viewmodel.VpnController

/**
 * Desktop VPN: runs `sing-box run -c <config>` on a config generated from the VLESS config. The
 * binary comes from the setting SING_BOX_PATH. The active config, region and server are kept in
 * memory, since the process ends with the app.
 */
class DesktopVpnController(
    private val singBoxPath: String = setting("SING_BOX_PATH", "sing-box"),
) : VpnController {

    private var process: Process? = null
    private var activeConfig: VlessConfig? = null
    private var activeRegion: Region? = null
    private var activeCustomServer: CustomServer? = null

    override suspend fun startVpn(config: VlessConfig) = withContext(Dispatchers.IO) {
        stopVpn()
        val dir = appDataDir()
        val configFile = File(dir, "sing-box.json")
        configFile.writeText(SingBoxConfigGenerator.generate(config))
        val logFile = File(dir, "sing-box.log")
        val started = ProcessBuilder(singBoxPath, "run", "-c", configFile.absolutePath)
            .redirectErrorStream(true)
            .redirectOutput(logFile)
            .start()
        // A process that exits at once did not take the config; what it printed says why.
        if (started.waitFor(1, TimeUnit.SECONDS)) {
            throw IllegalStateException(logFile.readText().trim().ifEmpty { "sing-box exited with ${started.exitValue()}" })
        }
        process = started
    }

    override suspend fun stopVpn() {
        process?.let { running ->
            withContext(Dispatchers.IO) {
                running.destroy()
                running.waitFor(5, TimeUnit.SECONDS)
            }
        }
        process = null
    }

    override fun isVpnRunning(): Boolean = process?.isAlive == true

    override fun saveActiveConfig(config: VlessConfig) {
        activeConfig = config
    }

    override fun getActiveConfig(): VlessConfig? = activeConfig

    override fun clearActiveConfig() {
        activeConfig = null
    }

    override fun saveActiveRegion(region: Region) {
        activeRegion = region
    }

    override fun getActiveRegion(): Region? = activeRegion

    override fun clearActiveRegion() {
        activeRegion = null
    }

    override fun saveActiveCustomServer(server: CustomServer) {
        activeCustomServer = server
    }

    override fun getActiveCustomServer(): CustomServer? = activeCustomServer

    override fun clearActiveCustomServer() {
        activeCustomServer = null
    }
}
