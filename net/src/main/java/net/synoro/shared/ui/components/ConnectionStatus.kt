/*
 * Turns a ConnectionState into one centred line of text and a colour. The first when picks the
 * text, using UiStrings formatters for the states that carry data, and the second picks the
 * colour; errorMessage maps each ErrorType to its string. Error states can add the detail text on
 * a second line.
 */
package net.synoro.shared.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import net.synoro.shared.data.model.ConnectionState
import net.synoro.shared.data.model.ErrorType
import net.synoro.shared.ui.UiStrings
import net.synoro.shared.ui.theme.HoneyError
import net.synoro.shared.ui.theme.HoneySuccess
import net.synoro.shared.ui.theme.HoneyTextSecondary
import net.synoro.shared.ui.theme.HoneyWarning

/** One status line for the connection state: green when connected, red on error, amber in between. */
@Composable
fun ConnectionStatus(
    state: ConnectionState,
    strings: UiStrings,
    modifier: Modifier = Modifier,
) {
    // This when is an expression with no else branch, so the compiler requires every state to be
    // covered and a new ConnectionState fails to build until it is handled here.
    val text = when (state) {
        ConnectionState.Disconnected -> strings.disconnected
        ConnectionState.Registering -> strings.registering
        ConnectionState.LoadingRegions -> strings.loadingRegions
        is ConnectionState.RegionsLoaded -> strings.regionsAvailableFormatted(state.regions.size)
        is ConnectionState.FetchingConfig -> strings.fetchingConfigFormatted(state.regionName)
        is ConnectionState.ValidatingConfig -> strings.validatingFormatted(state.address)
        is ConnectionState.CheckingServer -> strings.checkingServerFormatted(state.address)
        is ConnectionState.Connecting -> strings.connectingToFormatted(state.serverName)
        is ConnectionState.Connected -> "${strings.connected}: ${state.serverName}"
        is ConnectionState.Error -> {
            val message = errorMessage(state.errorType, strings)
            // The detail goes on its own line only when it has text; NETWORK with "h:443 is
            // unreachable" shows the network message, a line break, then that detail.
            if (state.detail.isEmpty()) message else "$message\n${state.detail}"
        }
    }
    val color = when (state) {
        is ConnectionState.Connected -> HoneySuccess
        is ConnectionState.Error -> HoneyError
        // Disconnected and RegionsLoaded are resting states and use the secondary text colour;
        // else covers Registering, LoadingRegions and every connecting step.
        ConnectionState.Disconnected, is ConnectionState.RegionsLoaded -> HoneyTextSecondary
        else -> HoneyWarning
    }
    Text(
        text,
        modifier = modifier.padding(horizontal = 32.dp),
        style = MaterialTheme.typography.bodyLarge.copy(color = color),
        textAlign = TextAlign.Center,
    )
}

/**
 * Also an exhaustive when over ErrorType, so a new error type must get a string here.
 */
private fun errorMessage(type: ErrorType, strings: UiStrings): String = when (type) {
    ErrorType.NETWORK -> strings.networkError
    ErrorType.SESSION_EXPIRED -> strings.sessionExpired
    ErrorType.SERVER_NOT_FOUND -> strings.serverNotFound
    ErrorType.SERVER_ERROR -> strings.serverError
    ErrorType.EMPTY_CONFIG -> strings.emptyConfig
    ErrorType.INVALID_CONFIG -> strings.invalidConfig
    ErrorType.NO_REGIONS -> strings.noRegions
    // Permission denied and start failure share one message.
    ErrorType.VPN_PERMISSION_DENIED, ErrorType.VPN_START_FAILED -> strings.vpnStartFailed
    ErrorType.UNKNOWN -> strings.unknownError
}
