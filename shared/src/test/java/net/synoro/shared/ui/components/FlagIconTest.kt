/*
 * Checks FlagIcon inside a Compose test rule, and checks the bundled flag drawables through the
 * generated Res maps.
 */
package net.synoro.shared.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import kotlinx.coroutines.runBlocking
import net.synoro.shared.resources.Res
import net.synoro.shared.resources.allDrawableResources
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class FlagIconTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `a known code shows its bundled flag, an unknown one its code as text`() {
        compose.setContent {
            Row {
                FlagIcon("FI")
                // An unknown code falls back to text, shown upper-cased, so xx appears as XX.
                FlagIcon("xx")
            }
        }
        // A known code renders an image whose content description is the code itself.
        compose.onNodeWithContentDescription("FI").assertExists()
        compose.onNodeWithText("XX").assertExists()
    }

    @Test
    fun `all 70 flags are listed and bundled`() {
        assertEquals(70, Res.allDrawableResources.size)
        // Each key is read as drawable/<key>.png; readBytes suspends, hence runBlocking.
        assertTrue(Res.allDrawableResources.keys.all { runBlocking { Res.readBytes("drawable/$it.png") }.isNotEmpty() })
    }
}
