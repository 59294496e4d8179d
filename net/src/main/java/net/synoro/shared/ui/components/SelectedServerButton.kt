/*
 * Renders a full-width tappable card that shows the current server choice: a region's flag and
 * name, a custom server's name and IP address, or the placeholder text. Border and background
 * colours come from the enabled flag and whether anything is selected, and they animate when those
 * inputs change. A region takes precedence over a custom server when both are non-null. A trailing
 * arrow glyph is drawn in every case and is dimmed when the card is disabled.
 */
package net.synoro.shared.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.synoro.shared.data.model.CustomServer
import net.synoro.shared.data.model.Region
import net.synoro.shared.ui.theme.HoneyPrimary
import net.synoro.shared.ui.theme.HoneyPrimaryDark
import net.synoro.shared.ui.theme.HoneyTextDisabled
import net.synoro.shared.ui.theme.HoneyTextPrimary
import net.synoro.shared.ui.theme.HoneyTextSecondary
import net.synoro.shared.ui.theme.HoneycombCell
import net.synoro.shared.ui.theme.HoneycombStrokeActive

/**
 * Button showing the selected server; calls onClick when tapped.
 * Shows either a regular region or a custom server — whichever is selected,
 * otherwise the placeholder.
 */
@Composable
fun SelectedServerButton(
    selectedRegion: Region?,
    selectedCustomServer: CustomServer?,
    placeholder: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    modifier: Modifier = Modifier
) {
    // A selection of either kind counts, and this flag drives both colour choices below.
    val hasSelection = selectedRegion != null || selectedCustomServer != null
    // Being disabled overrides having a selection. For example, enabled=false with a region set
    // gives a HoneycombCell border, not the primary tint. The colour is animated so changes fade
    // instead of jumping.
    val borderColor by animateColorAsState(
        targetValue = when {
            !enabled -> HoneycombCell
            hasSelection -> HoneyPrimary.copy(alpha = 0.6f)
            else -> HoneycombStrokeActive
        },
        label = "srvBtnBorder"
    )
    // The background depends only on the selection, not on enabled, so a disabled card with a
    // selection keeps its tinted fill.
    val bgColor by animateColorAsState(
        targetValue = if (hasSelection) HoneyPrimaryDark.copy(alpha = 0.15f)
        else HoneycombCell.copy(alpha = 0.5f),
        label = "srvBtnBg"
    )

    // Padding comes before clickable, so the 40dp horizontal margin lies outside the touch area.
    // With enabled=false, taps do not reach onClick.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 40.dp)
            .clickable(enabled = enabled, onClick = onClick),
        shape = RoundedCornerShape(16.dp),
        color = bgColor,
        border = BorderStroke(1.dp, borderColor)
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The branch order sets precedence: the region is checked first, so a custom server is
            // shown only when no region is selected.
            when {
                selectedRegion != null -> {
                    // The flag is rendered as text at 24sp.
                    Text(selectedRegion.flag, fontSize = 24.sp)
                    // weight(1f) gives the name all remaining width, which pushes the arrow to the
                    // far end. Long names are cut to one line with an ellipsis.
                    Text(
                        text = selectedRegion.name,
                        style = MaterialTheme.typography.bodyLarge.copy(
                            color = HoneyTextPrimary,
                            fontWeight = FontWeight.SemiBold
                        ),
                        modifier = Modifier.weight(1f),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                selectedCustomServer != null -> {
                    // The custom-server icon is 22sp, slightly smaller than a region flag.
                    Text("🖥️", fontSize = 22.sp)
                    Column(
                        modifier = Modifier.weight(1f),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = selectedCustomServer.name,
                            style = MaterialTheme.typography.bodyLarge.copy(
                                color = HoneyTextPrimary,
                                fontWeight = FontWeight.SemiBold
                            ),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        // The IP line sets no maxLines, so a long address can wrap onto more
                        // lines.
                        Text(
                            text = selectedCustomServer.ipAddress,
                            style = MaterialTheme.typography.bodySmall.copy(
                                color = HoneyTextSecondary,
                                fontSize = 11.sp
                            )
                        )
                    }
                }
                else -> {
                    // The same weight keeps the arrow at the right edge when only the placeholder
                    // is shown.
                    Text(
                        text = placeholder,
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = HoneyTextDisabled
                        ),
                        modifier = Modifier.weight(1f)
                    )
                }
            }

            // This sits outside the when, so it appears in every branch, and its colour follows
            // only the enabled flag.
            Text(
                text = "▾",
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (enabled) HoneyPrimary else HoneyTextDisabled
                )
            )
        }
    }
}
