/*
 * Draws a full-screen grid of flat-top hexagons on a Canvas, with a filled cell and an outline per
 * position from hexPath. The outline colour animates over 800 ms between two theme colours
 * whenever isConnected changes. Its alpha either pulses or stays fixed, and both values are read
 * on every frame the Canvas draws.
 */
package net.synoro.shared.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.EaseInOutSine
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import net.synoro.shared.ui.theme.HoneyBackground
import net.synoro.shared.ui.theme.HoneySuccess
import net.synoro.shared.ui.theme.HoneycombCell
import net.synoro.shared.ui.theme.HoneycombStrokeActive

/**
 * Flat-top hexagon grid behind the screens. The edges turn green while connected, and pulse
 * slowly when animated.
 */
@Composable
fun HoneycombBackground(
    isConnected: Boolean = false,
    animated: Boolean = true,
    modifier: Modifier = Modifier,
) {
    val edgeColor by animateColorAsState(
        targetValue = if (isConnected) HoneySuccess else HoneycombStrokeActive,
        animationSpec = tween(800),
        label = "combEdge",
    )
    val edgeAlpha = if (animated) {
        // Repeat mode Reverse runs 0.3 to 0.7 in 3 s and back in 3 s, so one full pulse takes 6 s.
        rememberInfiniteTransition(label = "comb").animateFloat(
            initialValue = 0.3f, targetValue = 0.7f,
            animationSpec = infiniteRepeatable(tween(3000, easing = EaseInOutSine), RepeatMode.Reverse),
            label = "combPulse",
        ).value
    } else {
        // Fixed midpoint of the pulse range when animation is off.
        0.5f
    }

    Canvas(modifier.fillMaxSize().background(HoneyBackground)) {
        // The size is given in dp, so cells keep the same on-screen size across screen densities.
        val radius = 36.dp.toPx()
        // Flat-top cells: columns 1.5 radii apart, rows √3 radii apart, every other column half a
        // row down.
        val rowStep = radius * 1.7320508f
        var column = 0
        var x = 0f
        // Running one radius past the width, and one row past the height below, draws the partly
        // visible cells at the right and bottom edges too.
        while (x < size.width + radius) {
            // With a radius of 36 px, rowStep is about 62.35 px, so odd columns start about 31.18
            // px down.
            var y = if (column % 2 == 0) 0f else rowStep / 2
            while (y < size.height + rowStep) {
                // The fill uses 92% of the radius, so a thin strip of background shows between the
                // fill and the outline drawn next.
                drawPath(hexPath(x, y, radius * 0.92f, pointyTop = false), HoneycombCell.copy(alpha = 0.6f))
                drawPath(
                    hexPath(x, y, radius, pointyTop = false),
                    edgeColor.copy(alpha = edgeAlpha),
                    style = Stroke(width = 1.dp.toPx()),
                )
                y += rowStep
            }
            // With a radius of 36 px, columns sit at x = 0, 54, 108 and so on.
            x += radius * 1.5f
            column++
        }
    }
}
