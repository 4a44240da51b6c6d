// The gauge board (GAUGES) under the names the code calls (Java callers pass the code's composer and
// $changed/$default ints); its small parts are in GaugeParts.kt.
@file:JvmName("ComposeHelpers")
@file:JvmMultifileClass
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package app.gauge.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.content.res.Configuration
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import app.dashboard.CarViewModel
import app.dashboard.Channel
import app.dashboard.DashboardTile
import app.dashboard.BoardDropStep
import app.dashboard.GaugeContent
import app.dashboard.GaugeListContent
import app.dashboard.PhysicsDragHandler
import app.dashboard.ResetStateAction
import app.dashboard.SwipeGestureHandler
import app.dashboard.TileDragHandler
import app.dashboard.ToolbarContent
import androidx.compose.foundation.Canvas
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.zIndex
import snapshot.SnapshotState
import kotlin.math.roundToInt
import com.fenmelix.rpmlive.Native
import org.json.JSONArray
import org.json.JSONObject
import app.dashboard.Palette
import app.ui.Body
import app.ui.Button
import app.ui.Caps
import app.ui.Card
import app.ui.Code
import app.ui.Page
import app.ui.col
import app.ui.num
import app.ui.ui
import java.util.UUID

/**
 * GAUGES: the board of the current car from the shared core, page by page, under its toolbar (ToolbarContent); a tap
 * selects a tile. The board is GaugeListContent on a canvas whose size SettingsActionLambda notes and whose taps
 * TileDragHandler takes: a double tap, or the toolbar's Edit, turns the layout editor on (BoardEditor below the board).
 */
fun drawGaugeBoard(vm: CarViewModel, p: Palette, composer: Any?, changed: Int) = ui(composer) {
    // The page index can outlive a board that loses pages; it is clamped where it is used below.
    val page = remember { mutableIntStateOf(0) }
    val editing = remember { SnapshotState(false) }
    val adding = remember { SnapshotState(false) }
    val selected = remember { SnapshotState(-1) }
    // The board canvas's size, width and height packed into one Long, starting at zero until the
    // first measure.
    val size = remember { SnapshotState<Any>(unit.IntSize(0L)) }
    val onSize = remember(vm) { app.dashboard.SettingsActionLambda(vm, size, 1) }
    Page {
        // Orientation picks which layout the core returns.
        val board = boardOf(vm, LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE)
        // If the board drops from 3 pages to 2 while page 2 is shown, page 1 is shown instead.
        // boardOf keeps pages at 1 or more, so the bound is never negative.
        val current = page.intValue.coerceAtMost(board.pages - 1)
        // Toggling Edit also clears the selection, so no tile stays selected across modes.
        Code(ToolbarContent(vm, p, current, board.pages, { editing.value = !editing.value; selected.value = -1 }, 0, 0))
        if (board.tiles.isEmpty()) Card(p) { Code(app.dashboard.DashboardCards(p, vm, 6)) }
        else {
            // Only this page's tiles, sorted by zOrder so that higher tiles are drawn later and
            // sit on top.
            val tiles = ArrayList(board.tiles.filter { it.page == current }.sortedBy { it.zOrder })
            // The width goes in the high 32 bits and the height in the low, so 1080 by 594 packs
            // as (1080 shl 32) or 594. The pointer handler is keyed on the tile list, so it
            // restarts when the page's tiles change.
            BoxWithConstraints(Modifier.fillMaxWidth().aspectRatio(board.aspect.toFloat())
                .onSizeChanged { onSize.invoke(unit.IntSize((it.width.toLong() shl 32) or it.height.toLong())) }
                .pointerInput(tiles, block = TileDragHandler(size, tiles, editing, adding, selected) as suspend PointerInputScope.() -> Unit)) {
                Code(GaugeListContent(tiles, vm, p, null, size, editing, selected), this)
            }
        }
        // The page indicator appears only with more than one page, and a tap on it sets the page.
        if (board.pages > 1) Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
            Code(app.dashboard.ImageSettingsSection(current, board.pages, p, { page.intValue = it as Int }, 0), null)
        }
        // Done closes the editor and the channel picker together.
        if (editing.value) BoardEditor(vm, p, board, current, selected, adding, { page.intValue = it }) { editing.value = false; adding.value = false }
    }
}

/** The board as the core gives it (boardJson): its pages, width/height and tiles. */
class Board(@JvmField val car: String, @JvmField val pages: Int, @JvmField val aspect: Double, @JvmField val tiles: List<DashboardTile>)

/**
 * The revision is read only so that callers in composition rebuild when the board changes. A null
 * board from the core parses as {}, giving car "default", one page, aspect 0.55 and no tiles.
 */
fun boardOf(vm: CarViewModel, landscape: Boolean): Board {
    vm.boardRevision
    val json = JSONObject(Native.INSTANCE.boardJson(vm.boardHandle, landscape) ?: "{}")
    val tileArray = json.optJSONArray("tiles") ?: JSONArray()
    /**
     * A missing key, a JSON null, or a value optDouble can't read as a number (NaN) all give null,
     * so the fallbacks below apply.
     */
    fun dbl(entry: JSONObject, k: String): Double? = if (entry.isNull(k)) null else entry.optDouble(k).takeIf { !it.isNaN() }
    val tiles = (0 until tileArray.length()).map { i ->
        val entry = tileArray.getJSONObject(i)
        val name = entry.getString("channel")
        // A channel missing from the catalog still yields a tile: label is its name, unit empty, 0
        // decimals and range 0 to 100. A stored min or max wins over the channel's own lo and hi.
        // style defaults to "arc" and page to 0.
        val channel = vm.catalog.findChannel(name)
        DashboardTile(entry.getInt("index"), name, channel?.label ?: name, channel?.unit ?: "", entry.getDouble("cx"), entry.getDouble("cy"), entry.getDouble("width"),
            entry.getDouble("aspectRatio"), entry.getInt("zOrder"), entry.optString("style", "arc"), if (entry.isNull("tint")) null else entry.getString("tint"),
            channel?.decimals ?: 0, dbl(entry, "min") ?: channel?.lo ?: 0.0, dbl(entry, "max") ?: channel?.hi ?: 100.0, dbl(entry, "warn"), dbl(entry, "crit"),
            entry.optBoolean("below"), entry.optInt("page"))
    }
    /**
     * Pages are floored at 1. An aspect of 0.05 or less, or none, becomes 0.55, so 0.02 is read as
     * 0.55.
     */
    return Board(json.optString("car", "default"), maxOf(json.optInt("pages", 1), 1), json.optDouble("aspect", 0.55).takeIf { it > 0.05 } ?: 0.55, tiles)
}

/**
 * Lays tiles out in dp from fractions of the board. On a 400dp-wide board with aspect 0.5 the
 * height is 800. A tile at cx 0.5 with width 0.5 and aspect ratio 2 is 200 by 100 and starts 100dp
 * from the left.
 */
@Composable
fun BoardPage(vm: CarViewModel, p: Palette, board: Board, page: Int, selected: Int, onTap: (Int) -> Unit) =
    BoxWithConstraints(Modifier.fillMaxWidth().aspectRatio(board.aspect.toFloat())) {
        val w = maxWidth.value
        val h = w / board.aspect.toFloat()
        for (t in board.tiles.filter { it.page == page }.sortedBy { it.zOrder }) {
            val tw = (t.width * w).toFloat()
            val th = (tw / t.aspectRatio).toFloat()
            // Unlike boardOf, tiles whose channel is missing from the catalog are skipped here.
            val c = vm.catalog.findChannel(t.channel) ?: continue
            Box(Modifier.offset((t.cx * w - tw / 2).toFloat().dp, (t.cy * h - th / 2).toFloat().dp).size(tw.dp, th.dp).padding(3.dp)) {
                TileUi(t, c, vm, p, false, t.index == selected) { onTap(t.index) }
            }
        }
    }

/** One tile: the core's gauge drawing (GaugeContent) on a card, on the tile's own scale, centred; a selected tile is ringed. */
@Composable
fun TileUi(t: DashboardTile, c: Channel, vm: CarViewModel, p: Palette, highlighted: Boolean, selected: Boolean, onClick: () -> Unit) {
    // With no reading yet, the gauge gets NaN and a false flag for whether a reading exists.
    val s = vm.readings[t.channel]
    val range = r5.h_2(t.min, t.max)
    val shape = RoundedCornerShape(14.dp)
    // Selected tiles get a 2dp accent ring. Highlighted ones get the warning colour and the rest
    // the plain border, both at 1dp. The card's alpha follows LocalCardAlpha.
    BoxWithConstraints(Modifier.fillMaxSize().clip(shape).background(col(p.card).copy(alpha = app.ui.LocalCardAlpha.current))
        .border(if (selected) 2.dp else 1.dp, col(if (selected) p.accent else if (highlighted) p.warning else p.border), shape).clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        // Style "arc" maps to 0 and any other style to 1.
        Code(GaugeContent(t, s?.value ?: Double.NaN, Double.NaN, range, s != null, if (t.style == "arc") 0 else 1, s, p), this)
    }
}

/** One page of the board; a tap anywhere runs [onClick]. */
fun drawBoardTiles(vm: CarViewModel, p: Palette, page: Int, size: Long, onClick: Function0<Any?>, composer: Any?, changed: Int) = ui(composer) {
    // Selection -1 rings no tile, and every tile's tap runs the same onClick.
    val board = boardOf(vm, LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE)
    BoardPage(vm, p, board, page, -1) { onClick() }
}

/**
 * One tile of the board canvas (GaugeListContent) at its place on the board of [size] pixels. While editing, the selected tile
 * moves by dragging (PhysicsDragHandler, dropped by BoardDropStep, cancelled by ResetStateAction) and resizes by its corner
 * handle (SwipeGestureHandler), a guide showing when the width is at one of the core's stops.
 */
fun drawGaugeDial(scope: Any?, slot: Any?, channel: Channel, vm: CarViewModel, p: Palette, size: Long, expanded: Boolean, selected: Boolean,
                  style: Any?, onSelect: Function0<Any?>, composer: Any?, changed: Int) = ui(composer) {
    // The width is the high 32 bits of size and the height the low 32 bits. Before the board is
    // first measured both are zero and nothing is drawn.
    val t = slot as DashboardTile
    val bw = (size shr 32).toInt()
    val bh = size.toInt()
    if (bw <= 0 || bh <= 0) return@ui
    // The tile state is keyed on t, so new tile data from the core resets it. The drag offsets dx
    // and dy and the snap offsets snapX and snapY are added to the position below.
    val tile = remember(t) { SnapshotState(t) }
    val dx = remember { SnapshotState(0f) }
    val dy = remember { SnapshotState(0f) }
    val snapX = remember { SnapshotState(0f) }
    val snapY = remember { SnapshotState(0f) }
    val dropKind = remember { SnapshotState(0) }
    val phase = remember { SnapshotState(1) }
    // Non-null only while the corner handle is resizing, when it overrides the stored width.
    val width = remember { SnapshotState<Float?>(null) }
    val stopWidth = remember { SnapshotState(0f) }
    val atStop = remember { SnapshotState(true) }
    val haptics = t1.a_2(LocalHapticFeedback.current)
    val density = LocalDensity.current
    val w = width.value ?: (t.width * bw).toFloat()
    // The aspect ratio is floored at 0.01 so the height is never a division by zero.
    val h = w / maxOf(t.aspectRatio, 0.01).toFloat()
    // On a 1000px board, cx 0.3 and a 200px width put the left edge at 300 - 100 = 200, before the
    // drag and snap offsets.
    val x = (t.cx * bw).toFloat() - w / 2 + dx.value + snapX.value
    val y = (t.cy * bh).toFloat() - h / 2 + dy.value + snapY.value
    // Only the selected tile is editable, and only while the editor is on.
    val editing = expanded && selected
    var m = Modifier.offset { IntOffset(x.roundToInt(), y.roundToInt()) }.size(with(density) { w.toDp() }, with(density) { h.toDp() })
        .zIndex(if (selected) 1f else 0f)
    // The guide is drawn at the tile's right edge from -y to bh - y in tile coordinates, so it
    // spans the whole board's height. It shows only while resizing and sitting at a stop.
    if (editing) m = m.drawWithContent {
        drawContent()
        if (width.value != null && atStop.value) drawLine(col(p.accent), Offset(this.size.width, -y), Offset(this.size.width, bh - y), 2f)
    }.pointerInput(tile, size) {
        // The drag handlers share dx, dy, snapX, snapY and phase with the position computed above.
        // The lambda passed here sets phase to 0.
        b0.i0_2.d(x1.c0_2.of(this), { _: Any? -> phase.value = 0 }, BoardDropStep(size, vm, unit.Density(this), tile, dx, dy, snapX, snapY, phase),
            ResetStateAction(vm, dx, dy, snapX, snapY, phase), PhysicsDragHandler(size, vm, a3.c_2(this), dx, dy, tile, snapX, snapY, dropKind))
    }
    Box(m.padding(3.dp)) {
        // The highlight shows only on the edited tile, while phase is 0 and dropKind is non-zero.
        TileUi(t, channel, vm, p, editing && phase.value == 0 && dropKind.value != 0, selected) { onSelect() }
        // The 26dp corner handle exists only while editing. Its resize handler writes width,
        // stopWidth and atStop, which the size and guide above read.
        if (editing) Box(Modifier.align(Alignment.BottomEnd).size(26.dp).clip(CircleShape).background(col(p.accent))
            .pointerInput(tile, size, block = SwipeGestureHandler(size, tile, width, stopWidth, atStop, vm, haptics) as suspend PointerInputScope.() -> Unit))
    }
}

/** The snap guides of a tile being dragged (CarViewModel.snapTrackPoint notes them): x or y lines across the board, in pixels. */
fun drawGaugeList(scope: Any?, points: List<*>?, p: Palette, composer: Any?, changed: Int) = ui(composer) {
    // Only Pair entries count. Axis "x" draws a vertical line at that x; any other axis draws a
    // horizontal one at that y.
    val guides = points.orEmpty().filterIsInstance<Pair<*, *>>()
    if (guides.isNotEmpty()) Canvas(Modifier.fillMaxSize()) {
        for ((axis, at) in guides) {
            val v = (at as Number).toFloat()
            if (axis == "x") drawLine(col(p.accent), Offset(v, 0f), Offset(v, size.height), 2f) else drawLine(col(p.accent), Offset(0f, v), Offset(size.width, v), 2f)
        }
    }
}
