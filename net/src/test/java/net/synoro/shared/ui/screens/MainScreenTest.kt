/*
 * Runs a real MainViewModel and MainScreen against TestApiServer over HTTP, with in-memory token
 * storage and a VPN controller that records each start. The tests find nodes by visible text,
 * click through sheets and dialogs, and wait up to 15 s for status text, because the view model
 * works on Dispatchers.Default off the test thread.
 */
package net.synoro.shared.ui.screens

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import net.synoro.shared.data.api.ApiClient
import net.synoro.shared.data.model.CustomServer
import net.synoro.shared.viewmodel.MainViewModel
import net.synoro.shared.viewmodel.MemoryTokenStorage
import net.synoro.shared.viewmodel.RecordingVpnController
import net.synoro.shared.viewmodel.TestApiServer
import net.synoro.shared.viewmodel.testDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

/**
 * waitUntilExactlyOneExists is an experimental test API.
 */
@OptIn(ExperimentalTestApi::class)
class MainScreenTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * JUnit creates a new instance for each test, so each test gets a new server and recording
     * controller.
     */
    private val api = TestApiServer()
    private val vpn = RecordingVpnController()
    /**
     * SupervisorJob keeps one failing view model coroutine from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @After
    fun tearDown() {
        // The view model's coroutines stop before the server they call is closed.
        scope.cancel()
        api.close()
    }

    private fun showMainScreen() {
        // Empty token storage, so the view model registers before loading.
        val viewModel = MainViewModel(ApiClient(api.baseUrl), MemoryTokenStorage(), testDevice, vpn, scope)
        compose.setContent { MainScreen(viewModel) }
        // init starts loading on its own; this text appears once the test server's two regions
        // have arrived.
        compose.waitUntilExactlyOneExists(hasText("2 regions available"), 15_000)
        // Opens the server selection sheet that every test starts from.
        compose.onNodeWithText("Tap to select server").performClick()
    }

    @Test
    fun `pick a region in the sheet and press ON`() {
        showMainScreen()
        compose.onNodeWithText("Finland").performClick()
        compose.onNodeWithText("ON").performClick()
        compose.waitUntilExactlyOneExists(hasText("Connected: Finland"), 15_000)
        // Exactly one tunnel start, so the reachability check passed and the test server's URI
        // pointed at the loopback host.
        assertEquals("127.0.0.1", vpn.started.single().address)
    }

    @Test
    fun `deploy a server through the add-server dialog`() {
        showMainScreen()
        compose.onNodeWithText("My Servers (0)").performClick()
        compose.onNodeWithText("Add Server").performClick()
        compose.onNode(hasSetTextAction() and hasText("Server Name")).performTextInput("box")
        compose.onNode(hasSetTextAction() and hasText("IP Address")).performTextInput("203.0.113.10")
        compose.onNode(hasSetTextAction() and hasText("Password")).performTextInput("secret")
        // The login field is left as it is; name, IP and password are the fields filled in.
        compose.onNodeWithText("Deploy").performClick()
        compose.waitUntilExactlyOneExists(hasText("Deployed successfully!"), 15_000)
        // The success dialog shows the deployed server's IP.
        compose.onNodeWithText("IP: 203.0.113.10").assertExists()
        compose.onNodeWithText("Done").performClick()
        // The count rises to 1 from the local append after a deploy, with no reload.
        compose.waitUntilExactlyOneExists(hasText("My Servers (1)"), 15_000)
    }

    @Test
    fun `delete a server through the confirmation`() {
        // Seeded before the screen is shown, so the first load lists it.
        api.servers += CustomServer(5, "box", "203.0.113.5", api.vlessUri("box"))
        showMainScreen()
        compose.onNodeWithText("My Servers (1)").performClick()
        compose.onNodeWithText("\uD83D\uDDD1\uFE0F").performClick()
        // Confirms in the dialog that the delete button opened.
        compose.onNodeWithText("Delete").performClick()
        compose.waitUntilExactlyOneExists(hasText("My Servers (0)"), 15_000)
        // The server's own list is empty, so the DELETE request reached the API.
        assertTrue(api.servers.isEmpty())
    }
}
