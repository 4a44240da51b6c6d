// GAUGES' layout editor while Edit is on: the editor parts in cards below the board (which itself drags and
// resizes its tiles, drawGaugeDial): the channel picker (AddGaugeContent), moving to another page (TileMoveAction), bench and
// tint (UiActionTask), range and thresholds (ReportDetailContent), undo, auto layout and reset (DashboardActions) and the
// presets, the garage's other cars (LayoutEditorContent).
@file:JvmName("ComposeHelpers")
@file:JvmMultifileClass
@file:Suppress("UNCHECKED_CAST")

package app.gauge.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.glance.appwidget.protobuf.b1_2
import app.dashboard.AddGaugeContent
import app.dashboard.CarViewModel
import app.dashboard.ColorRange
import app.dashboard.ConfirmDialogLambda
import app.dashboard.DashboardActions
import app.dashboard.LayoutEditorContent
import app.dashboard.Palette
import app.dashboard.ReportDetailContent
import app.dashboard.ReportExportContent
import app.dashboard.SessionTask
import app.dashboard.TileMoveAction
import app.dashboard.UiActionTask
import app.dashboard.garageCars
import app.ui.Button
import app.ui.ButtonRow
import app.ui.Caps
import app.ui.Card
import app.ui.Code
import app.ui.Title
import app.ui.num
import snapshot.SnapshotState

/**
 * The editor keeps its own panel state here. selected and adding come from the board screen, whose
 * tap handler reads and sets them too.
 */
@Composable
internal fun BoardEditor(vm: CarViewModel, p: Palette, board: Board, page: Int, selected: SnapshotState<Int>, adding: SnapshotState<Boolean>,
                         onPage: (Int) -> Unit, onDone: () -> Unit) {
    // -1 means the channel picker adds a new gauge. A tile index, set by Change, means the picker
    // replaces that tile.
    val replacing = remember { SnapshotState(-1) }
    val limits = remember { SnapshotState(-1) }
    val presets = remember { SnapshotState(false) }
    val search = remember { SnapshotState("") }
    // Both lists are keyed on the board revision, so they are built again whenever the board
    // changes.
    val channels = remember(vm.boardRevision) { SnapshotState(b1_2.s(vm)) }
    val onBoard = remember(vm.boardRevision) { SnapshotState(b1_2.t(vm)) }
    val discard = remember { SnapshotState<Any?>(null) }
    // Casts the untyped index that the Java-facing handlers pass back into the selected state.
    val select = { it: Any? -> selected.value = it as Int }
    Card(p) {
        Caps("Layout", p)
        ButtonRow {
            // Resets replacing first so that Add never replaces a tile picked earlier through
            // Change.
            Button("Add a gauge", p) { replacing.value = -1; adding.value = !adding.value }
            Button("Undo", p) { DashboardActions(vm, 0).invoke() }
            Button("Auto layout", p) { DashboardActions(vm, 1).invoke() }
        }
        ButtonRow {
            Button("Presets", p) { presets.value = !presets.value }
            Button("Reset", p) { DashboardActions(vm, 10).invoke() }
            Button("Done", p, primary = true) { onDone() }
        }
    }
    // No card appears when nothing is selected (-1) or the selected index is no longer on the
    // board.
    val tile = board.tiles.firstOrNull { it.index == selected.value }
    if (tile != null) Card(p) {
        Title(tile.label, p)
        ButtonRow {
            // The three page moves differ only in kind (1 back, 2 forward, 0 new page). Each gets
            // callbacks to switch the page and to reselect.
            Button("\u2039 Page", p) { TileMoveAction(vm, tile, { onPage(it as Int) }, select, 1).invoke() }
            Button("Page \u203a", p) { TileMoveAction(vm, tile, { onPage(it as Int) }, select, 2).invoke() }
            Button("New page", p) { TileMoveAction(vm, tile, { onPage(it as Int) }, select, 0).invoke() }
        }
        ButtonRow {
            Button("Change", p) { replacing.value = tile.index; adding.value = true }
            Button("Range", p) { limits.value = tile.index }
            Button("Bench", p) { UiActionTask(vm, tile, select, 0).invoke() }
        }
        // A tile without a tint passes an empty name. A picked tone is looked up by name, and the
        // same tone is used for both ends of the range.
        Code(ReportExportContent(p, tile.tint ?: "", { name: Any? ->
            val tone = Palette.TONES.first { it.name == name }
            UiActionTask(vm, tile, ColorRange(tone.name, tone.name, tone.color, tone.color), 1).invoke()
        }, 0))
    }
    val limited = board.tiles.firstOrNull { it.index == limits.value }
    if (limited != null) {
        // NaN and null both show as an empty field; other values use the tile's own decimals.
        val text = { v: Double? -> if (v == null || v.isNaN()) "" else num(v, limited.decimals) }
        // The six field states are kept per tile index, so recomposing doesn't wipe what was
        // typed. They hold min, max, warn, crit, the below flag and an empty field.
        val fields = remember(limited.index) {
            listOf(text(limited.min), text(limited.max), text(limited.warn), text(limited.crit), limited.below, "").map { SnapshotState<Any?>(it) }
        }
        Code(ReportDetailContent(p, fields[0], fields[1], fields[2], fields[3], fields[4], fields[5], { limits.value = -1 }, vm, limited.index))
    }
    if (adding.value) {
        // An empty search matches every channel. Otherwise the trimmed text may match anywhere in
        // g's text regardless of case, so "BO" matches "boost".
        val typed = search.value.trim()
        val list = channels.value.filter { e -> typed.isEmpty() || (e as r5.m_2).g.toString().contains(typed, ignoreCase = true) }
        Code(AddGaugeContent(p, list, vm, replacing.value, page, { adding.value = false }, search, onBoard, discard))
    }
    (discard.value as? core.Pair)?.let { asked ->
        val gone = object : Function0<Any?> { override fun invoke(): Any? = SessionTask(vm, asked.first as String, channels, onBoard, 0).invoke().also { discard.value = null } }
        // Dismissing only clears the pending delete.
        val kept = object : Function0<Any?> { override fun invoke(): Any? { discard.value = null; return Unit } }
        Code(ConfirmDialogLambda("Delete ${asked.second}?", "Every tile of it leaves the board.", "Delete", p, gone, kept, 0))
    }
    if (presets.value) {
        // Presets list only the garage's other cars, and appear only when one car is marked
        // current.
        val cars = garageCars(vm)
        val current = cars.firstOrNull { it.isCurrent }
        if (current != null) Card(p) { Code(LayoutEditorContent(p, ArrayList(cars.filter { !it.isCurrent }), vm, current, presets)) }
    }
}
