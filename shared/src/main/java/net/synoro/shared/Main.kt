/*
 * Starts the desktop client by wiring MainViewModel to the desktop token storage, device info and
 * sing-box VPN controller on the main dispatcher, then opening one Compose window. The window
 * shows SplashScreen until the view model's state first leaves its startup states, then MainScreen
 * from then on. Closing the window stops the tunnel before the application exits.
 */
package net.synoro.shared

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import androidx.compose.ui.window.rememberWindowState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.synoro.shared.data.api.ApiClient
import net.synoro.shared.data.model.ConnectionState
import net.synoro.shared.platform.DesktopDeviceInfo
import net.synoro.shared.platform.DesktopTokenStorage
import net.synoro.shared.platform.DesktopVpnController
import net.synoro.shared.ui.screens.MainScreen
import net.synoro.shared.ui.screens.SplashScreen
import net.synoro.shared.ui.theme.HoneyBackground
import net.synoro.shared.ui.theme.HoneyError
import net.synoro.shared.ui.theme.HoneyOnPrimary
import net.synoro.shared.ui.theme.HoneyPrimary
import net.synoro.shared.ui.theme.HoneySurface
import net.synoro.shared.ui.theme.HoneyTextPrimary
import net.synoro.shared.viewmodel.MainViewModel

/** Desktop start: one window, the splash while the device registers and regions load, then the main screen. */
fun main() {
    // Held in its own val so the close handler can stop the tunnel directly.
    val vpnController = DesktopVpnController()
    val viewModel = MainViewModel(
        ApiClient(),
        DesktopTokenStorage(),
        DesktopDeviceInfo(),
        vpnController,
        CoroutineScope(SupervisorJob() + Dispatchers.Main),
    )
    application {
        Window(
            onCloseRequest = {
                runBlocking { vpnController.stopVpn() }
                exitApplication()
            },
            title = "VPN",
            state = rememberWindowState(width = 420.dp, height = 800.dp),
        ) {
            MaterialTheme(
                colorScheme = darkColorScheme(
                    primary = HoneyPrimary,
                    onPrimary = HoneyOnPrimary,
                    background = HoneyBackground,
                    surface = HoneySurface,
                    onSurface = HoneyTextPrimary,
                    error = HoneyError,
                ),
            ) {
                // Set once and never reset, so a later Disconnected state, such as after turning
                // the VPN off, stays on MainScreen.
                var started by remember { mutableStateOf(false) }
                LaunchedEffect(Unit) {
                    // Any state past startup counts, Error included, so a failed first load
                    // appears on the main screen instead of leaving the splash up.
                    viewModel.state.first {
                        it !is ConnectionState.Disconnected && it !is ConnectionState.Registering &&
                            it !is ConnectionState.LoadingRegions
                    }
                    started = true
                }
                if (started) MainScreen(viewModel) else SplashScreen()
            }
        }
    }
}
