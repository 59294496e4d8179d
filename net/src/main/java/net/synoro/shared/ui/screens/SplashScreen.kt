/*
 * Shows a full-screen splash: a still honeycomb background behind a centered column holding
 * optional caller content above two stacked brand words. The column's opacity is the product of
 * two animations, a one-time fade-in and an endless pulse, so it fades in and then keeps gently
 * breathing. A private extension reuses dp numbers as sp for letter spacing.
 */
package net.synoro.shared.ui.screens

import androidx.compose.animation.core.EaseInOutSine
import androidx.compose.animation.core.EaseOutCubic
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import net.synoro.shared.ui.components.HoneycombBackground
import net.synoro.shared.ui.theme.HoneyPrimary
import net.synoro.shared.ui.theme.HoneyTextSecondary

@Composable
fun SplashScreen(
    modifier: Modifier = Modifier,
    extraContent: (@Composable () -> Unit)? = null,
) {
    Box(modifier = modifier.fillMaxSize()) {
        // Drawn first so it sits beneath the column; animated = false keeps the background still
        // while only the text pulses.
        HoneycombBackground(animated = false)
        val infiniteTransition = rememberInfiniteTransition(label = "splashPulse")
        // Swings from 0.85 to 1.0 and back, 1200 ms each way, so one full breath takes 2400 ms and
        // the faded-in text never drops below 85% opacity.
        val pulseAlpha by infiniteTransition.animateFloat(
            initialValue = 0.85f,
            targetValue = 1.0f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1200, easing = EaseInOutSine),
                repeatMode = RepeatMode.Reverse,
            ),
            label = "pulse",
        )

        // State for fade-in animation
        var visible by remember { mutableStateOf(false) }
        // Keyed on Unit, this runs once when the screen enters composition; flipping the flag only
        // after the first frame is what lets the fade below start from 0 and actually play.
        LaunchedEffect(Unit) {
            visible = true
        }
        // When this value reaches 0.5 while the pulse sits at 0.85, the column alpha is 0.5 × 0.85
        // = 0.425.
        val fadeAlpha by animateFloatAsState(
            targetValue = if (visible) 1.0f else 0.0f,
            animationSpec = tween(durationMillis = 600, easing = EaseOutCubic),
            label = "fadeIn",
        )

        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .alpha(fadeAlpha * pulseAlpha),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            extraContent?.invoke()
            // Space between extra content and SYNORO branding
            if (extraContent != null) {
                // The gap is added only when extra content exists, so without it the brand words
                // start at the column's top.
                Spacer(Modifier.height(16.dp))
            }
            Text(
                text = "HONEY",
                style = MaterialTheme.typography.displayLarge.copy(
                    color = HoneyPrimary,
                    fontWeight = FontWeight.Black,
                    letterSpacing = 4.dp.sp,
                ),
            )
            Text(
                text = "VPN",
                style = MaterialTheme.typography.headlineMedium.copy(
                    color = HoneyTextSecondary,
                    fontWeight = FontWeight.Light,
                    letterSpacing = 8.dp.sp,
                ),
            )
        }
    }
}

// Reuses a Dp's numeric value as an sp unit
private val Dp.sp: TextUnit
    get() = TextUnit(value, TextUnitType.Sp)
