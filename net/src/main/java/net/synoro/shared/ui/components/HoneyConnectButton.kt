/*
 * Draws a hexagonal connect/disconnect toggle in Compose: a clipped, clickable Box holds a Canvas
 * that paints stacked hexagons, with a text label on top. The two state flags choose the colors,
 * which animate over 500 ms, the label, and whether a glow pulses, and clicks are ignored while
 * connecting. All hexagon geometry comes from one shared table of six unit vertices. The two draw
 * helpers and hexPath read that table, and hexPath also builds the clip outline for HexagonShape.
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
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.cos
import kotlin.math.sin
import net.synoro.shared.ui.theme.HoneyGlow
import net.synoro.shared.ui.theme.HoneyOnPrimary
import net.synoro.shared.ui.theme.HoneyPrimary
import net.synoro.shared.ui.theme.HoneySuccess
import net.synoro.shared.ui.theme.HoneySuccessGlow
import net.synoro.shared.ui.theme.HoneyWarning

// Pre-computed hexagon vertices (pointy-top)
private val HEX_ANGLES = Array(6) { i ->
    val a = Math.toRadians(-90.0 + 60.0 * i)
    // Entry i holds the cosine and sine of -90° + 60°·i, so entry 0 is (0, -1). Because screen y
    // grows downward, that is the top vertex, and the rest follow clockwise on screen.
    Pair(cos(a).toFloat(), sin(a).toFloat())
}

@Composable
fun HoneyConnectButton(
    isConnected: Boolean,
    isConnecting: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: Dp = 160.dp,
) {
    // Animation: only animate when connecting, otherwise static values
    val pulseScale: Float
    val glowAlpha: Float

    // The infinite transition exists only inside this branch, so it leaves composition when
    // isConnecting turns false, and the pulse starts again from its initial values next time.
    if (isConnecting) {
        val infiniteTransition = rememberInfiniteTransition(label = "btn")
        // The scale runs 1 → 1.12 over 800 ms and then reverses, so one full pulse takes 1600 ms.
        // The glow alpha below moves in step with it, between 0.3 and 0.7.
        pulseScale = infiniteTransition.animateFloat(
            initialValue = 1f, targetValue = 1.12f,
            animationSpec = infiniteRepeatable(tween(800, easing = EaseInOutSine), RepeatMode.Reverse),
            label = "pulse",
        ).value
        glowAlpha = infiniteTransition.animateFloat(
            initialValue = 0.3f, targetValue = 0.7f,
            animationSpec = infiniteRepeatable(tween(800, easing = EaseInOutSine), RepeatMode.Reverse),
            label = "glowA",
        ).value
    } else {
        // These match the animations' initial values, so the glow looks the same at the moment
        // pulsing starts.
        pulseScale = 1f
        glowAlpha = 0.3f
    }

    // Animated color transitions
    val buttonColor by animateColorAsState(
        targetValue = when {
            // isConnected is tested first, so if both flags are true the button turns
            // success-colored, while the label below shows "..." because it tests isConnecting
            // first.
            isConnected -> HoneySuccess
            isConnecting -> HoneyWarning
            else -> HoneyPrimary
        },
        animationSpec = tween(500),
        label = "btnColor",
    )

    val glowColor by animateColorAsState(
        targetValue = when {
            isConnected -> HoneySuccessGlow
            isConnecting -> HoneyGlow
            else -> HoneyGlow
        },
        animationSpec = tween(500),
        label = "glowColor",
    )

    val label = when {
        isConnecting -> "..."
        isConnected -> "OFF"
        else -> "ON"
    }

    // With indication = null, this remembered source means presses draw no ripple or highlight.
    val interactionSource = remember { MutableInteractionSource() }

    // The clip cuts everything in the Box to the pointy-top hexagon inscribed in it, which
    // includes the pulsing glow.
    Box(
        modifier = modifier
            .size(size)
            .clip(HexagonShape(true))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = !isConnecting,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Drawn on its own graphics layer
        Canvas(
            modifier = Modifier
                .size(size)
                .graphicsLayer { },
        ) {
            // The radius is half the smaller side, the same value HexagonShape uses, so the main
            // hexagon lines up with the clip. For a 160 dp square, it is 80 dp in pixels.
            val cx = this.size.width / 2
            val cy = this.size.height / 2
            val radius = minOf(cx, cy)

            // Outer glow hexagon (scale applied to radius, not via scale())
            val glowR = radius * pulseScale
            // The glow is drawn first so the later fills cover its center. At a pulse of 1.12 its
            // hexagon extends past the clip, so only the band between 0.88·radius and the clip
            // edge stays visible.
            drawHexFast(cx, cy, glowR, glowColor.copy(alpha = glowAlpha), Fill)

            // Main hexagon with radial gradient
            val gradientBrush = Brush.radialGradient(
                colors = listOf(buttonColor, buttonColor.copy(alpha = 0.7f)),
                center = Offset(cx, cy),
                radius = radius,
            )
            // The gradient runs from full buttonColor at the center to 70% alpha at radius. Since
            // this fill ends at 0.88·radius, its edge never reaches the faintest end.
            drawHexBrushFast(cx, cy, radius * 0.88f, gradientBrush, Fill)

            // Inner border
            drawHexFast(cx, cy, radius * 0.88f, buttonColor, Stroke(width = 2f))

            // Inner hexagon border
            drawHexFast(cx, cy, radius * 0.6f, buttonColor.copy(alpha = 0.3f), Stroke(width = 1f))
        }

        // The Text is placed after the Canvas in the Box, so it draws on top and stays centered.
        Text(
            text = label,
            style = MaterialTheme.typography.headlineLarge.copy(
                color = HoneyOnPrimary,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
            ),
        )
    }
}

// Fast hexagon drawing with pre-computed vertices
private fun DrawScope.drawHexFast(cx: Float, cy: Float, radius: Float, color: Color, style: DrawStyle) {
    // A new Path is built on every call, so each Canvas draw creates four paths.
    val path = Path()
    for (i in 0 until 6) {
        val (cosA, sinA) = HEX_ANGLES[i]
        val x = cx + radius * cosA
        val y = cy + radius * sinA
        // The first vertex starts the subpath, and close() adds the sixth edge back to it.
        if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
    }
    path.close()
    drawPath(path, color, style = style)
}

/**
 * It walks the same vertices as drawHexFast but fills with a Brush instead of a solid color.
 */
private fun DrawScope.drawHexBrushFast(cx: Float, cy: Float, radius: Float, brush: Brush, style: DrawStyle) {
    val path = Path()
    for (i in 0 until 6) {
        val (cosA, sinA) = HEX_ANGLES[i]
        val x = cx + radius * cosA
        val y = cy + radius * sinA
        if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
    }
    path.close()
    drawPath(path, brush, style = style)
}

/** The hexagon the button draws, as a Shape; flat-top turns the same vertices by 30°. */
class HexagonShape(private val pointyTop: Boolean) : Shape {
    /**
     * The outline is centered in the given size and uses half the smaller side as its
     * circumradius.
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        Outline.Generic(hexPath(size.width / 2, size.height / 2, minOf(size.width, size.height) / 2, pointyTop))
}

/**
 * When pointyTop is false, each vertex is rotated by +30°, which is clockwise on screen. For
 * example, (0, -1) becomes (0.5, -0.866), the vertex at -60°. The vertices at -120° and -60° then
 * form a level top edge.
 */
internal fun hexPath(cx: Float, cy: Float, radius: Float, pointyTop: Boolean): Path {
    val path = Path()
    for (i in 0 until 6) {
        val (cosA, sinA) = if (pointyTop) HEX_ANGLES[i] else HEX_ANGLES[i].let { (c, s) ->
            // Rotating by 30°: cos30 = √3/2, sin30 = 1/2
            Pair(c * 0.8660254f - s * 0.5f, s * 0.8660254f + c * 0.5f)
        }
        val x = cx + radius * cosA
        val y = cy + radius * sinA
        if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
    }
    path.close()
    return path
}
