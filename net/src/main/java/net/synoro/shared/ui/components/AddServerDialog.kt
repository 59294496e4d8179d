/*
 * Shows a dialog that collects a server's name, address, port, login and password, passes them to
 * a deploy callback, and then shows progress, success or failure based on the DeployState the
 * caller passes in. The typed values are held as remembered state in AddServerDialog. DeployForm
 * only displays them and reports each edit back through callbacks, so the values are kept while
 * the form is hidden during a deploy and are still there if an error brings it back. The caller
 * owns deployState, and the dialog calls onReset before every deploy and every close.
 * vpnTextFieldColors gives all five fields the same colour set.
 */
package net.synoro.shared.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import net.synoro.shared.data.model.DeployState
import net.synoro.shared.ui.UiStrings
import net.synoro.shared.ui.theme.HoneyError
import net.synoro.shared.ui.theme.HoneyPrimary
import net.synoro.shared.ui.theme.HoneySuccess
import net.synoro.shared.ui.theme.HoneySurface
import net.synoro.shared.ui.theme.HoneyTextDisabled
import net.synoro.shared.ui.theme.HoneyTextPrimary
import net.synoro.shared.ui.theme.HoneyTextSecondary
import net.synoro.shared.ui.theme.HoneycombStrokeActive

/**
 * Chooses buttons and content from three flags derived from deployState, so the caller moves the
 * dialog between views by changing that one argument. All closing paths run onReset before
 * onDismiss, so the caller can clear the deploy state before it hides the dialog.
 */
@Composable
fun AddServerDialog(
    deployState: DeployState,
    onDeploy: (host: String, login: String, password: String, name: String, port: Int?) -> Unit,
    onDismiss: () -> Unit,
    onReset: () -> Unit,
    strings: UiStrings
) {
    // The state lives here rather than in DeployForm, so the text survives the Deploying view,
    // which removes the form from composition, and is shown again if the deploy fails.
    var serverName by remember { mutableStateOf("") }
    var ipAddress by remember { mutableStateOf("") }
    // Starts as "root", so the login part of the Deploy button's enabled check already passes
    // unless the user clears the field.
    var login by remember { mutableStateOf("root") }
    var password by remember { mutableStateOf("") }
    // Kept as text because the field may be empty. DeployForm strips non-digits, and the value
    // becomes an Int only when Deploy is pressed.
    var portText by remember { mutableStateOf("") }

    // Recomputed on each recomposition from the current deployState, so a new state from the
    // caller switches the view at once.
    val isDeploying = deployState is DeployState.Deploying
    val isSuccess = deployState is DeployState.Success
    val isError = deployState is DeployState.Error

    AlertDialog(
        onDismissRequest = {
            if (!isDeploying) {
                onReset()
                onDismiss()
            }
        },
        confirmButton = {
            if (isSuccess) {
                // In the success view this Done button and the Cancel button below both run
                // onReset then onDismiss, so either one closes the dialog the same way.
                TextButton(onClick = {
                    onReset()
                    onDismiss()
                }) { Text(strings.done) }
            } else if (!isDeploying) {
                // Hidden while deploying, so a second deploy cannot start until the current one
                // finishes. onReset runs before onDeploy so a leftover Error state is cleared
                // before the new attempt. The port is trimmed and parsed, and anything that is not
                // an Int becomes null. For example, "2222" gives 2222, while "" or a number too
                // large for Int, such as "99999999999", gives null. Host, login and name are
                // trimmed; the password is passed exactly as typed. Name and port are optional for
                // the enabled check, but address, login and password must not be blank.
                TextButton(
                    onClick = {
                        onReset()
                        val port = portText.trim().toIntOrNull()
                        onDeploy(
                            ipAddress.trim(),
                            login.trim(),
                            password,
                            serverName.trim(),
                            port
                        )
                    },
                    enabled = ipAddress.isNotBlank() && login.isNotBlank() && password.isNotBlank()
                ) {
                    Text(strings.deploy, color = HoneyPrimary, fontWeight = FontWeight.Bold)
                }
            }
        },
        dismissButton = {
            if (!isDeploying) {
                // Shown in the form, error and success views but not while deploying, matching the
                // dismiss-request rule above.
                TextButton(onClick = {
                    onReset()
                    onDismiss()
                }) {
                    Text(strings.cancel, color = HoneyTextSecondary)
                }
            }
        },
        title = {
            Text(
                strings.addServer,
                fontWeight = FontWeight.Bold
            )
        },
        text = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The branch order follows the three flags, and each branch sees deployState as the
                // state its flag tested. Any state other than Success, Deploying or Error falls to
                // the plain form.
                when {
                    // Shows the server's name and address from the success state, not from the
                    // typed fields, so the text reflects what the deploy returned.
                    isSuccess -> {
                        val server = deployState.server
                        Surface(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(12.dp),
                            color = HoneySuccess.copy(alpha = 0.1f)
                        ) {
                            Column(
                                modifier = Modifier.padding(14.dp),
                                verticalArrangement = Arrangement.spacedBy(6.dp)
                            ) {
                                Text(
                                    strings.deploySuccess,
                                    color = HoneySuccess,
                                    fontWeight = FontWeight.Bold
                                )
                                Text(
                                    strings.deployServerName(server.name),
                                    color = HoneyTextPrimary,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                                Text(
                                    strings.deployServerIp(server.ipAddress),
                                    color = HoneyTextSecondary,
                                    style = MaterialTheme.typography.bodySmall
                                )
                                Spacer(Modifier.height(4.dp))
                                Text(
                                    strings.deploySuccessHint,
                                    color = HoneyTextDisabled,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }
                    }

                    // Shows no form and no buttons, only a spinner with the progress message from
                    // the state and a wait hint. Because the form is gone, no field can be edited
                    // mid-deploy.
                    isDeploying -> {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            CircularProgressIndicator(
                                color = HoneyPrimary,
                                strokeWidth = 3.dp
                            )
                            // The message is read from the current Deploying state, so each new
                            // state the caller emits updates this line.
                            Text(
                                text = deployState.message,
                                style = MaterialTheme.typography.bodyMedium.copy(color = HoneyTextSecondary)
                            )
                            Text(
                                strings.deployWait,
                                style = MaterialTheme.typography.bodySmall.copy(color = HoneyTextDisabled)
                            )
                        }
                    }

                    // Shows the failure box above the same form, so the user can correct the
                    // fields and press Deploy again without retyping anything.
                    isError -> {
                        Surface(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(12.dp),
                            color = HoneyError.copy(alpha = 0.1f)
                        ) {
                            Column(
                                modifier = Modifier.padding(14.dp),
                                verticalArrangement = Arrangement.spacedBy(4.dp)
                            ) {
                                Text(
                                    strings.deployFailed,
                                    color = HoneyError,
                                    fontWeight = FontWeight.Bold
                                )
                                Text(
                                    deployState.message,
                                    color = HoneyTextPrimary,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }
                        // Always enabled here; the form is never shown in a disabled state in this
                        // dialog.
                        DeployForm(
                            serverName = serverName,
                            onServerNameChange = { serverName = it },
                            ipAddress = ipAddress,
                            onIpAddressChange = { ipAddress = it },
                            login = login,
                            onLoginChange = { login = it },
                            password = password,
                            onPasswordChange = { password = it },
                            portText = portText,
                            onPortChange = { portText = it },
                            strings = strings,
                            enabled = true
                        )
                    }

                    else -> {
                        // Reached for any state that is not Success, Deploying or Error, and shows
                        // the editable form with nothing above it.
                        DeployForm(
                            serverName = serverName,
                            onServerNameChange = { serverName = it },
                            ipAddress = ipAddress,
                            onIpAddressChange = { ipAddress = it },
                            login = login,
                            onLoginChange = { login = it },
                            password = password,
                            onPasswordChange = { password = it },
                            portText = portText,
                            onPortChange = { portText = it },
                            strings = strings,
                            enabled = true
                        )
                    }
                }
            }
        },
        shape = RoundedCornerShape(20.dp),
        containerColor = HoneySurface,
        titleContentColor = HoneyPrimary,
        textContentColor = HoneyTextPrimary
    )
}

/**
 * Has no state of its own. Every field shows the value it is given and sends each edit to its
 * callback, and the parent writes that edit back to its remembered state. The fields appear in
 * this order: name, address, port, login, password.
 */
@Composable
private fun DeployForm(
    serverName: String,
    onServerNameChange: (String) -> Unit,
    ipAddress: String,
    onIpAddressChange: (String) -> Unit,
    login: String,
    onLoginChange: (String) -> Unit,
    password: String,
    onPasswordChange: (String) -> Unit,
    portText: String,
    onPortChange: (String) -> Unit,
    strings: UiStrings,
    enabled: Boolean
) {
    // The placeholder is fixed text rather than coming from strings, so it is not localised like
    // the label.
    OutlinedTextField(
        value = serverName,
        onValueChange = onServerNameChange,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        label = { Text(strings.serverName) },
        placeholder = { Text("My server") },
        singleLine = true,
        colors = vpnTextFieldColors()
    )

    // The decimal keyboard offers digits and a separator for dotted addresses, but the input
    // itself is not filtered, so any text typed or pasted is kept.
    OutlinedTextField(
        value = ipAddress,
        onValueChange = onIpAddressChange,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        label = { Text(strings.ipAddressLabel) },
        placeholder = { Text("203.0.113.10") },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        singleLine = true,
        colors = vpnTextFieldColors()
    )

    // Every edit is stripped to digits before it is stored. For example, pasting "22a" stores
    // "22", so the parent's parse only fails when the field is empty or the number is too large
    // for Int.
    OutlinedTextField(
        value = portText,
        onValueChange = { value ->
            onPortChange(value.filter { it.isDigit() })
        },
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        label = { Text(strings.portLabel) },
        placeholder = { Text("22") },
        supportingText = {
            Text(
                strings.portHint,
                style = MaterialTheme.typography.bodySmall.copy(color = HoneyTextDisabled)
            )
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
        colors = vpnTextFieldColors()
    )

    // No filter or placeholder. Whitespace is kept while typing and only trimmed when Deploy is
    // pressed.
    OutlinedTextField(
        value = login,
        onValueChange = onLoginChange,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        label = { Text(strings.loginLabel) },
        singleLine = true,
        colors = vpnTextFieldColors()
    )

    // Masked on screen only; the stored value is the plain text, and it is passed to onDeploy
    // without trimming.
    OutlinedTextField(
        value = password,
        onValueChange = onPasswordChange,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        label = { Text(strings.passwordLabel) },
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        singleLine = true,
        colors = vpnTextFieldColors()
    )
}

/**
 * A composable function called once per field, so every field gets the same border, label, cursor
 * and placeholder colours for both focused and unfocused states.
 */
@Composable
private fun vpnTextFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = HoneyTextPrimary,
    unfocusedTextColor = HoneyTextPrimary,
    cursorColor = HoneyPrimary,
    focusedBorderColor = HoneyPrimary,
    unfocusedBorderColor = HoneycombStrokeActive,
    focusedLabelColor = HoneyPrimary,
    unfocusedLabelColor = HoneyTextSecondary,
    focusedPlaceholderColor = HoneyTextDisabled,
    unfocusedPlaceholderColor = HoneyTextDisabled
)
