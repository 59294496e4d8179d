/*
 * Builds the app's main screen from a MainViewModel: it collects the view model's flows as Compose
 * state and draws a honeycomb background, a header, the connect button, the chosen server, the
 * connection status and a caller-supplied banner. Two local flags decide whether a bottom sheet
 * for choosing a server and a dialog for adding one are shown. Both are composed after the main
 * Box, so they overlay it, and both can be open at once. Every user action is sent to the view
 * model, and the screen redraws from the flows it emits.
 */
package net.synoro.shared.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import net.synoro.shared.data.model.ConnectionState
import net.synoro.shared.ui.UiStrings
import net.synoro.shared.ui.components.AddServerDialog
import net.synoro.shared.ui.components.ConnectionStatus
import net.synoro.shared.ui.components.HoneyConnectButton
import net.synoro.shared.ui.components.HoneycombBackground
import net.synoro.shared.ui.components.SelectedServerButton
import net.synoro.shared.ui.components.ServerBottomSheetContent
import net.synoro.shared.ui.theme.HoneyPrimary
import net.synoro.shared.ui.theme.HoneySurface
import net.synoro.shared.ui.theme.HoneyTextPrimary
import net.synoro.shared.ui.theme.HoneyTextSecondary
import net.synoro.shared.viewmodel.MainViewModel

/** Экран приложения: соты + кнопка Connect + выбор стран + добавление своих серверов. */
@Composable
fun MainScreen(
    viewModel: MainViewModel,
    strings: UiStrings = UiStrings(),
    adBanner: @Composable () -> Unit = {},
    /** RU/EN — TextButton в строке над заголовком. */
    onLanguageToggle: (() -> Unit)? = null,
    currentLanguage: String = "EN",
) {
    // Each collectAsState subscribes to one view model flow and recomposes the screen whenever it
    // emits. The delegated values below always hold the latest emission.
    val state by viewModel.state.collectAsState()
    val regions by viewModel.regions.collectAsState()
    val selectedRegion by viewModel.selectedRegion.collectAsState()
    val customServers by viewModel.customServers.collectAsState()
    val selectedCustomServer by viewModel.selectedCustomServer.collectAsState()
    val deployState by viewModel.deployState.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()

    // Only the Connected state counts as connected, so the connecting and error states both make
    // the background and button show the disconnected look.
    val isConnected = state is ConnectionState.Connected
    // This is read as a plain property rather than collected like the values above.
    val isConnecting = viewModel.isConnecting

    // Both flags live in remember, so they survive recomposition but start again as false if this
    // composable leaves composition.
    var showServerSheet by remember { mutableStateOf(false) }
    // With skipPartiallyExpanded set, the sheet opens straight to full height instead of stopping
    // half-way.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var showAddServerDialog by remember { mutableStateOf(false) }

    Box(Modifier.fillMaxSize()) {
        HoneycombBackground(isConnected = isConnected)

        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The language row appears only when a toggle callback is supplied. Otherwise a fixed
            // 16dp spacer takes its place.
            if (onLanguageToggle != null) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The label shows currentLanguage exactly as passed in, so it changes only
                    // when the caller passes a new value after the toggle.
                    TextButton(onClick = onLanguageToggle) {
                        Text(
                            currentLanguage,
                            style = MaterialTheme.typography.labelLarge.copy(
                                color = HoneyPrimary,
                            ),
                        )
                    }
                }
            } else {
                Spacer(Modifier.height(16.dp))
            }
            Spacer(Modifier.height(8.dp))

            // Заголовок
            Text(
                "HONEY",
                style = MaterialTheme.typography.displayLarge.copy(
                    color = HoneyPrimary,
                    fontWeight = FontWeight.Black,
                    letterSpacing = 4.dp.sp,
                ),
            )
            // letterSpacing goes through the Dp.sp extension at the end of the file, which keeps
            // only the number, so 8.dp becomes 8.sp with no density conversion.
            Text(
                "VPN",
                style = MaterialTheme.typography.headlineMedium.copy(
                    color = HoneyTextSecondary,
                    fontWeight = FontWeight.Light,
                    letterSpacing = 8.dp.sp,
                ),
            )

            // This weight of 0.3 and the later weight of 1 split the leftover height in a 0.3 : 1
            // ratio. For example, 400dp of free space gives about 92dp above the button and 308dp
            // below the status.
            Spacer(Modifier.weight(0.3f))

            // Кнопка Connect
            HoneyConnectButton(
                isConnected = isConnected,
                isConnecting = isConnecting,
                onClick = { viewModel.connectOrDisconnect() },
                size = 160.dp,
            )

            // The server button is disabled while connecting or connected, so the server can only
            // be changed when disconnected.
            Spacer(Modifier.height(28.dp))

            // Выбранный сервер — кнопка для открытия bottom sheet
            SelectedServerButton(
                selectedRegion = selectedRegion,
                selectedCustomServer = selectedCustomServer,
                placeholder = strings.noServerSelected,
                onClick = { showServerSheet = true },
                enabled = !isConnecting && !isConnected,
            )

            Spacer(Modifier.height(20.dp))

            // Статус подключения
            ConnectionStatus(state = state, strings = strings)

            // The explicit cast is needed because a delegated local property cannot be smart-cast
            // after the is check. The retry button reloads the region list; it does not reconnect.
            if (state is ConnectionState.Error && (state as ConnectionState.Error).canRetry) {
                Spacer(Modifier.height(8.dp))
                TextButton(onClick = { viewModel.loadRegions() }) {
                    Text(
                        strings.retry,
                        style = MaterialTheme.typography.labelLarge.copy(color = HoneyPrimary),
                    )
                }
            }

            Spacer(Modifier.weight(1f))

            // With the default empty lambda, the banner slot draws nothing and only the spacers
            // remain.
            adBanner()

            Spacer(Modifier.height(8.dp))
        }
    }

    // ── Server Bottom Sheet ────────────────────────────────────────────────
    if (showServerSheet) {
        // dragHandle is null, so no handle is drawn. Tapping outside the sheet or pressing back
        // sets the flag to false through onDismissRequest.
        ModalBottomSheet(
            onDismissRequest = { showServerSheet = false },
            sheetState = sheetState,
            shape = MaterialTheme.shapes.extraLarge,
            containerColor = HoneySurface,
            contentColor = HoneyTextPrimary,
            dragHandle = null,
        ) {
            // Choosing a region or a custom server closes the sheet. Adding a server opens the
            // dialog but leaves the sheet flag true, so the sheet stays behind the dialog.
            // Deleting a server or refreshing keeps the sheet open. Only the sheet's content is
            // limited to 75% of the height.
            ServerBottomSheetContent(
                regions = regions,
                selectedRegionId = selectedRegion?.id,
                onRegionSelected = {
                    viewModel.selectRegion(it)
                    showServerSheet = false
                },
                customServers = customServers,
                selectedCustomServerId = selectedCustomServer?.id,
                onCustomServerSelected = {
                    viewModel.selectCustomServer(it)
                    showServerSheet = false
                },
                onAddServerClick = { showAddServerDialog = true },
                onDeleteServer = { viewModel.deleteCustomServer(it.id) },
                onRefresh = { viewModel.refresh() },
                isRefreshing = isRefreshing,
                strings = strings,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.75f),
            )
        }
    }

    // ── Add Server Dialog ──────────────────────────────────────────────────
    if (showAddServerDialog) {
        // Closing only hides the dialog. Clearing the deploy progress is left to the dialog
        // through onReset.
        AddServerDialog(
            deployState = deployState,
            onDeploy = { ip, login, password, name, port ->
                viewModel.deployServer(ip, login, password, name, port)
            },
            onDismiss = { showAddServerDialog = false },
            onReset = { viewModel.resetDeployState() },
            strings = strings,
        )
    }
}

/** Число dp как величина в sp (для letterSpacing). */
private val Dp.sp: TextUnit
    get() = TextUnit(value, TextUnitType.Sp)
