/*
 * Renders a two-tab bottom sheet for choosing a server. It has a header with a refresh control, a
 * tab row, and either a searchable, continent-grouped list of shared regions or the user's custom
 * servers with add and delete actions. The selected tab, the search text and the server pending
 * deletion live only in remembered local state. The lists, the selected ids and the refresh flag
 * come from the caller, and every choice goes back out through callbacks. Region rows are drawn by
 * ContinentHeader and ServerListItem, custom servers by CustomServerListItem, and a delete passes
 * through a confirmation dialog before onDeleteServer is called.
 */
package net.synoro.shared.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.synoro.shared.data.model.CustomServer
import net.synoro.shared.data.model.Region
import net.synoro.shared.ui.UiStrings
import net.synoro.shared.ui.theme.HoneyError
import net.synoro.shared.ui.theme.HoneyPrimary
import net.synoro.shared.ui.theme.HoneyPrimaryDark
import net.synoro.shared.ui.theme.HoneySuccess
import net.synoro.shared.ui.theme.HoneySurface
import net.synoro.shared.ui.theme.HoneyTextDisabled
import net.synoro.shared.ui.theme.HoneyTextPrimary
import net.synoro.shared.ui.theme.HoneyTextSecondary
import net.synoro.shared.ui.theme.HoneycombCell

/**
 * Bottom sheet content for picking a shared region or one of the user's own servers.
 */
@Composable
fun ServerBottomSheetContent(
    regions: List<Region>,
    selectedRegionId: String?,
    onRegionSelected: (Region) -> Unit,
    customServers: List<CustomServer>,
    selectedCustomServerId: Int?,
    onCustomServerSelected: (CustomServer) -> Unit,
    onAddServerClick: () -> Unit,
    onDeleteServer: (CustomServer) -> Unit,
    onRefresh: () -> Unit = {},
    isRefreshing: Boolean = false,
    strings: UiStrings,
    modifier: Modifier = Modifier
) {
    // The index is held with remember, so it is lost whenever this content leaves the composition
    // and starts again on the shared tab. Only 0 and 1 are ever assigned, and these are the only
    // values the when below handles.
    var selectedTab by remember { mutableStateOf(0) } // 0=shared, 1=my servers

    Column(modifier = modifier.fillMaxWidth().padding(top = 8.dp)) {
        // Drag handle
        Box(
            Modifier
                .align(Alignment.CenterHorizontally)
                .width(40.dp)
                .height(4.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(HoneyTextDisabled)
        )
        Spacer(Modifier.height(16.dp))

        // Title with refresh button
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                strings.chooseServer,
                style = MaterialTheme.typography.titleLarge.copy(
                    color = HoneyPrimary, fontWeight = FontWeight.Bold
                )
            )

            // Spinning refresh button
            val infiniteTransition = rememberInfiniteTransition(label = "refreshSpin")
            // The transition runs all the time, even when not refreshing; its value is applied
            // only while isRefreshing is true. The linear 1000 ms tween gives 0.36 degrees per
            // millisecond, so 250 ms into a cycle the angle is 90. Restart jumps from 360 back to
            // 0, which is the same orientation, so the loop shows no seam.
            val rotation by infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 360f,
                animationSpec = infiniteRepeatable(
                    animation = tween(1000, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                ),
                label = "refreshRotation"
            )

            // The click is disabled while refreshing, so repeated taps cannot call onRefresh again
            // until the caller clears isRefreshing. The tint alpha doubles from 0.05 to 0.1 to
            // show that state.
            Surface(
                modifier = Modifier.clickable(enabled = !isRefreshing, onClick = onRefresh),
                shape = RoundedCornerShape(8.dp),
                color = if (isRefreshing) HoneyPrimary.copy(alpha = 0.1f) else HoneyPrimary.copy(alpha = 0.05f)
            ) {
                // The rotate modifier is chained only while refreshing, so the glyph is drawn
                // upright the rest of the time.
                Text(
                    "\uD83D\uDD04",
                    modifier = Modifier
                        .padding(8.dp)
                        .then(if (isRefreshing) Modifier.rotate(rotation) else Modifier),
                    fontSize = 20.sp
                )
            }
        }

        Spacer(Modifier.height(12.dp))

        // Tabs
        TabRow(
            selectedTabIndex = selectedTab,
            modifier = Modifier.padding(horizontal = 16.dp),
            containerColor = HoneySurface,
            contentColor = HoneyPrimary
        ) {
            Tab(
                selected = selectedTab == 0,
                onClick = { selectedTab = 0 },
                text = {
                    Text(
                        strings.sharedServers,
                        color = if (selectedTab == 0) HoneyPrimary else HoneyTextSecondary
                    )
                }
            )
            // The label carries the custom server count. For example, with three servers it reads
            // the myServers string followed by " (3)".
            Tab(
                selected = selectedTab == 1,
                onClick = { selectedTab = 1 },
                text = {
                    Text(
                        "${strings.myServers} (${customServers.size})",
                        color = if (selectedTab == 1) HoneyPrimary else HoneyTextSecondary
                    )
                }
            )
        }

        Spacer(Modifier.height(8.dp))

        // Tab content
        when (selectedTab) {
            // The when has no else branch, so any other tab index would render no list at all.
            0 -> SharedServersTab(regions, selectedRegionId, onRegionSelected, strings)
            1 -> MyServersTab(customServers, selectedCustomServerId, onCustomServerSelected, onAddServerClick, onDeleteServer, strings)
        }
    }
}

// ── Shared Servers Tab ───────────────────────────────────

@Composable
private fun SharedServersTab(
    regions: List<Region>,
    selectedRegionId: String?,
    onRegionSelected: (Region) -> Unit,
    strings: UiStrings
) {
    // The query lives inside this tab. Switching to the other tab removes SharedServersTab from
    // the composition, so the search is empty again on return.
    var searchQuery by remember { mutableStateOf("") }

    // Keyed on both regions and searchQuery, so filtering reruns only when one of them changes. A
    // blank query, including one made only of spaces, shows every region. Otherwise a region
    // matches when its name or id contains the query as a substring, ignoring case.
    val filteredRegions = remember(regions, searchQuery) {
        if (searchQuery.isBlank()) regions
        else regions.filter { r ->
            r.name.contains(searchQuery, ignoreCase = true) ||
                r.id.contains(searchQuery, ignoreCase = true)
        }
    }

    // Groups are ordered Europe, CIS, Americas, Asia-Pacific, Middle East, Africa, with any other
    // continent names ranked after them by name. Within a group the regions keep their incoming
    // order until they are sorted below.
    val grouped = remember(filteredRegions) {
        // Continent names are compared exactly, so a differently cased "europe" ranks 6 alongside
        // the unknown continents. Ties at rank 6 fall to thenBy name. For example, "Antarctica"
        // sorts before "Oceania", and both come after "Africa".
        filteredRegions.groupBy { it.continent }
            .toSortedMap(compareBy<String> { cont ->
                when (cont) {
                    "Europe" -> 0; "CIS" -> 1; "Americas" -> 2
                    "Asia-Pacific" -> 3; "Middle East" -> 4; "Africa" -> 5
                    else -> 6
                }
            }.thenBy { it })
    }

    Column {
        // Search
        SearchField(
            query = searchQuery,
            onQueryChange = { searchQuery = it },
            placeholder = strings.searchServers,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)
        )

        Spacer(Modifier.height(8.dp))

        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(bottom = 32.dp)
        ) {
            // Each group emits one header keyed "header_" plus the continent, followed by its
            // regions keyed by id. LazyColumn rejects duplicate keys, so region ids must be unique
            // across all groups and must not equal a header key.
            grouped.forEach { (continent, regionList) ->
                item(key = "header_$continent") {
                    // The total sums serverCount over the filtered regions of the group,
                    // unavailable ones included. A narrower search therefore shows a smaller
                    // number in the header.
                    ContinentHeader(continent = continent, serverCount = regionList.sumOf { it.serverCount })
                }
                // Under the descending comparison, true sorts before false, so available regions
                // come first and then each part is sorted by name. For example, [B unavailable, A
                // available, C available] becomes A, C, B. This sort is not remembered and is
                // redone whenever this lazy content is rebuilt.
                items(
                    regionList.sortedWith(compareByDescending<Region> { it.isAvailable }.thenBy { it.name }),
                    key = { it.id }
                ) { region ->
                    val isSelected = selectedRegionId == region.id
                    ServerListItem(region, isSelected) {
                        // The row is already disabled for unavailable regions. This check repeats
                        // that guard, so onRegionSelected never receives an unavailable region.
                        if (region.isAvailable) onRegionSelected(region)
                    }
                }
            }
        }
    }
}

// ── My Servers Tab ───────────────────────────────────────

@Composable
private fun MyServersTab(
    customServers: List<CustomServer>,
    selectedServerId: Int?,
    onServerSelected: (CustomServer) -> Unit,
    onAddServerClick: () -> Unit,
    onDeleteServer: (CustomServer) -> Unit,
    strings: UiStrings
) {
    // A non-null value shows the confirmation dialog for that server. The confirm button calls
    // onDeleteServer first and then clears the value. Dismissing or pressing cancel only clears
    // it, so no delete reaches the caller without confirmation.
    var serverToDelete by remember { mutableStateOf<CustomServer?>(null) }

    // Delete confirmation dialog
    serverToDelete?.let { server ->
        AlertDialog(
            onDismissRequest = { serverToDelete = null },
            confirmButton = {
                TextButton(onClick = {
                    onDeleteServer(server)
                    serverToDelete = null
                }) { Text(strings.deleteConfirm, color = HoneyError) }
            },
            dismissButton = {
                TextButton(onClick = { serverToDelete = null }) { Text(strings.cancel, color = HoneyTextSecondary) }
            },
            title = {
                Text(
                    strings.deleteServerTitle,
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = HoneyTextPrimary, fontWeight = FontWeight.Bold
                    )
                )
            },
            text = {
                Text(
                    strings.deleteServerMessageFormatted(server.name),
                    style = MaterialTheme.typography.bodyMedium.copy(color = HoneyTextSecondary)
                )
            },
            shape = RoundedCornerShape(16.dp),
            containerColor = HoneySurface
        )
    }

    // The add button is always the first item, whether or not any custom servers exist.
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(bottom = 32.dp)
    ) {
        // Add Server button
        item(key = "add_server_btn") {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onAddServerClick() }
                    .padding(horizontal = 24.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                Text("+", fontSize = 24.sp, color = HoneyPrimary)
                Text(
                    strings.addServer,
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = HoneyPrimary, fontWeight = FontWeight.Bold
                    )
                )
            }
        }

        // Custom servers list
        if (customServers.isEmpty()) {
            // This message appears only for an empty list. In that case the items call below emits
            // nothing, so the list holds just the add button and this text.
            item(key = "no_custom_servers") {
                Text(
                    strings.noCustomServers,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
                    style = MaterialTheme.typography.bodyMedium.copy(color = HoneyTextDisabled)
                )
            }
        }

        // Keys are the server ids, so they must be unique within customServers. A null
        // selectedServerId matches no server, so no row is highlighted.
        items(customServers, key = { it.id }) { server ->
            val isSelected = selectedServerId == server.id
            CustomServerListItem(
                server = server,
                isSelected = isSelected,
                onClick = { onServerSelected(server) },
                onDelete = { serverToDelete = server }
            )
        }
    }
}

// ── Composables ──────────────────────────────────────────

@Composable
internal fun CustomServerListItem(
    server: CustomServer,
    isSelected: Boolean,
    onClick: () -> Unit,
    onDelete: () -> Unit
) {
    // The background animates between the selected tint and an almost transparent cell colour
    // instead of switching at once.
    val bgColor by animateColorAsState(
        if (isSelected) HoneyPrimaryDark.copy(alpha = 0.25f) else HoneycombCell.copy(alpha = 0.01f),
        label = "customItemBg"
    )
    // The clickable comes before the background and padding, so the tap target covers the whole
    // padded row. An inactive server's row cannot be selected, but its delete glyph keeps its own
    // clickable and still works.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = server.active) { onClick() }
            .background(bgColor)
            .padding(horizontal = 24.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        Text("\uD83D\uDDA5\uFE0F", fontSize = 24.sp)

        // The weight lets this column take the remaining width. A long name then ellipsizes on one
        // line instead of pushing the badge and delete glyph out of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                server.name,
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = if (server.active) HoneyTextPrimary else HoneyTextDisabled,
                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                server.ipAddress,
                style = MaterialTheme.typography.bodySmall.copy(
                    color = HoneyTextSecondary, fontSize = 12.sp
                )
            )
        }

        // A 10 dp dot with a 5 dp corner radius forms a circle that marks the selected row.
        if (isSelected) {
            Box(
                Modifier.size(10.dp).clip(RoundedCornerShape(5.dp)).background(HoneyPrimary)
            )
        }

        // Status badge
        Surface(
            shape = RoundedCornerShape(8.dp),
            color = if (server.active) HoneySuccess.copy(alpha = 0.15f) else HoneyError.copy(alpha = 0.15f)
        ) {
            // The glyph and both colours come from server.active alone.
            Text(
                if (server.active) "\u2713" else "\u2717",
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                style = MaterialTheme.typography.labelSmall.copy(
                    color = if (server.active) HoneySuccess else HoneyError
                )
            )
        }

        Text(
            "\uD83D\uDDD1\uFE0F",
            modifier = Modifier.clickable { onDelete() }.padding(4.dp),
            fontSize = 18.sp
        )
    }
    // The divider starts 64 dp in, past the 24 dp row padding and the leading glyph area, so it
    // lines up under the text rather than the icon.
    HorizontalDivider(
        modifier = Modifier.padding(start = 64.dp),
        thickness = 0.5.dp,
        color = HoneycombCell.copy(alpha = 0.5f)
    )
}

/**
 * Stateless: the caller owns query and receives each edit through onQueryChange. The placeholder
 * is drawn in the same top-start Box under the text field, only while the query is empty. This
 * puts it where typed text will appear, and it disappears with the first character.
 */
@Composable
private fun SearchField(
    query: String,
    onQueryChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        color = HoneycombCell.copy(alpha = 0.8f)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("\uD83D\uDD0D", modifier = Modifier.padding(end = 10.dp), fontSize = 16.sp)
            // The weight gives the field all the width left after the search glyph and its 10 dp
            // end padding.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                if (query.isEmpty()) {
                    Text(
                        placeholder,
                        style = MaterialTheme.typography.bodyMedium.copy(color = HoneyTextDisabled)
                    )
                }
                BasicTextField(
                    value = query,
                    onValueChange = onQueryChange,
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(color = HoneyTextPrimary, fontSize = 14.sp),
                    singleLine = true,
                    cursorBrush = SolidColor(HoneyPrimary)
                )
            }
        }
    }
}

/**
 * Shows the continent name upper-cased on the left and the summed server count on the right. The
 * count is taken as given and may be zero.
 */
@Composable
internal fun ContinentHeader(continent: String, serverCount: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            continent.uppercase(),
            style = MaterialTheme.typography.labelMedium.copy(
                color = HoneyPrimary, fontWeight = FontWeight.Bold, letterSpacing = 1.5.sp
            )
        )
        Text(
            "$serverCount",
            style = MaterialTheme.typography.labelSmall.copy(color = HoneyTextDisabled)
        )
    }
}

/**
 * Mirrors CustomServerListItem but is driven by region.isAvailable. An unavailable row is
 * disabled, greyed, labelled "Unavailable" and has no server count badge.
 */
@Composable
internal fun ServerListItem(
    region: Region,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    val bgColor by animateColorAsState(
        if (isSelected) HoneyPrimaryDark.copy(alpha = 0.25f) else HoneycombCell.copy(alpha = 0.01f),
        label = "itemBg"
    )

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = region.isAvailable) { onClick() }
            .background(bgColor)
            .padding(horizontal = 24.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        // The flag comes straight from the region as text, drawn larger than the row's other text.
        Text(region.flag, fontSize = 26.sp)

        Column(modifier = Modifier.weight(1f)) {
            Text(
                region.name,
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = if (region.isAvailable) HoneyTextPrimary else HoneyTextDisabled,
                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                )
            )
            // Only unavailable regions get the second line, so an available row's height depends
            // on its name line alone.
            if (!region.isAvailable) {
                Text(
                    "Unavailable",
                    style = MaterialTheme.typography.bodySmall.copy(
                        color = HoneyError.copy(alpha = 0.7f), fontSize = 11.sp
                    )
                )
            }
        }

        if (isSelected) {
            Box(
                Modifier.size(10.dp).clip(RoundedCornerShape(5.dp)).background(HoneyPrimary)
            )
        }

        // The count badge is shown only for available regions. The unavailable label above takes
        // its place as the row's status.
        if (region.isAvailable) {
            Surface(
                shape = RoundedCornerShape(8.dp),
                color = HoneycombCell
            ) {
                Text(
                    "${region.serverCount}",
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                    style = MaterialTheme.typography.labelSmall.copy(color = HoneyTextSecondary)
                )
            }
        }
    }
    // The same 64 dp indented divider as the custom server rows keeps both lists visually
    // consistent.
    HorizontalDivider(
        modifier = Modifier.padding(start = 64.dp),
        thickness = 0.5.dp,
        color = HoneycombCell.copy(alpha = 0.5f)
    )
}
