// CardComponentsKt's rows and cards that read the view model or the board's tiles.
@file:JvmName("CardComponentsKt")
@file:JvmMultifileClass
@file:Suppress("UNUSED_PARAMETER")

package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dashboard.CarViewModel
import app.dashboard.ClearWarningCard
import app.dashboard.DashboardTile
import app.dashboard.Palette
import app.dashboard.PreClearSnapshot
import app.dashboard.TripCardContent

@Composable
fun ConnectionLine(vm: CarViewModel, p: Palette) = Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
    // isConnected is checked first, so the dot shows accent when connected, warning while
    // connecting, and textDim otherwise.
    Dot(if (vm.isConnected) p.accent else if (vm.isConnecting()) p.warning else p.textDim)
    // The text is the view model's current status text.
    Text(vm.statusText.value, color = col(p.textPrimary), fontSize = 14.sp)
}

fun rangeLabel(tile: DashboardTile, range: r5.h_2?, size: Long, p: Palette, composer: Any?, changed: Int) = ui(composer) {
    // range and size are not read. The label is the tile's min and max, each through tile.format,
    // joined by an en dash (U+2013) and followed by the unit.
    Text("${tile.format(tile.min)} \u2013 ${tile.format(tile.max)} ${tile.unit}", color = col(p.textDim), fontSize = 10.sp)
}

fun RangeLabels(tile: DashboardTile, range: r5.h_2?, color: Long, p: Palette, composer: Any?, changed: Int) = ui(composer) {
    Row(Modifier.fillMaxWidth()) {
        // Each end falls back to the tile's own bound by itself, whenever range or that end's
        // field is null.
        Text(range?.f?.toString() ?: tile.format(tile.min), Modifier.weight(1f), color = col(color), fontSize = 10.sp)
        Text(range?.g?.toString() ?: tile.format(tile.max), color = col(color), fontSize = 10.sp)
    }
}

fun preClearPanel(vm: CarViewModel, snapshot: PreClearSnapshot, p: Palette, onClear: Function0<Any?>, onCancel: Function0<Any?>, composer: Any?, changed: Int) = ui(composer) {
    // Both warning bodies share one card tinted with the palette's warning color.
    Card(p, tint = p.warning) {
        Code(ClearWarningCard(p, snapshot, 0))
        Code(ClearWarningCard(p, snapshot, 1))
    }
    // The clear itself: TripCardContent 0, the button with the stationary note.
    Card(p) {
        // onClear is passed to TripCardContent, which draws the clear button.
        Code(TripCardContent(p, vm, onClear, p.onAccent))
        // Cancel only calls onCancel; hiding the panel is left to the caller.
        ButtonRow { Button("Cancel", p) { onCancel() } }
    }
}

/**
 * Java callers enter here and radarStatusUi draws the card.
 */
fun radarStatus(vm: CarViewModel, p: Palette, composer: Any?, changed: Int) = ui(composer) { radarStatusUi(vm, p) }

@Composable
fun radarStatusUi(vm: CarViewModel, p: Palette) = Card(p) {
    Caps("Radar", p)
    // The radar is shown through its toString under the "Radar" heading.
    Body(vm.radar.toString(), p)
}

