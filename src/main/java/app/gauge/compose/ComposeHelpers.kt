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
import app.dashboard.GaugeContent
import com.fenmelix.rpmlive.Native
import org.json.JSONArray
import org.json.JSONObject
import app.dashboard.Palette
import app.dashboard.Units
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

/** GAUGES: the board of the current car from the shared core, page by page; a tap selects a tile. */
fun drawGaugeBoard(vm: CarViewModel, p: Palette, composer: Any?, changed: Int) = ui(composer) {
    val page = remember { mutableIntStateOf(0) }
    val selected = remember { mutableIntStateOf(-1) }
    Page {
        val board = boardOf(vm, LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE)
        if (board.tiles.isEmpty()) Card(p) { Code(app.dashboard.DashboardCards(p, vm, 6)) }
        else BoardPage(vm, p, board, page.intValue.coerceAtMost(board.pages - 1), selected.intValue) {
            selected.intValue = if (selected.intValue == it) -1 else it
        }
        if (board.pages > 1) Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
            PageDots(page.intValue, board.pages, p) { page.intValue = it }
        }
    }
}

/** The board as the core gives it (boardJson): its pages, width/height and tiles. */
class Board(@JvmField val car: String, @JvmField val pages: Int, @JvmField val aspect: Double, @JvmField val tiles: List<DashboardTile>)

fun boardOf(vm: CarViewModel, landscape: Boolean): Board {
    vm.boardRevision
    val o = JSONObject(Native.INSTANCE.boardJson(vm.boardHandle, landscape) ?: "{}")
    val a = o.optJSONArray("tiles") ?: JSONArray()
    fun dbl(t: JSONObject, k: String): Double? = if (t.isNull(k)) null else t.optDouble(k).takeIf { !it.isNaN() }
    val tiles = (0 until a.length()).map { i ->
        val t = a.getJSONObject(i)
        val name = t.getString("channel")
        val c = vm.catalog.findChannel(name)
        DashboardTile(t.getInt("index"), name, c?.label ?: name, c?.unit ?: "", t.getDouble("cx"), t.getDouble("cy"), t.getDouble("width"),
            t.getDouble("aspectRatio"), t.getInt("zOrder"), t.optString("style", "arc"), if (t.isNull("tint")) null else t.getString("tint"),
            c?.decimals ?: 0, dbl(t, "min") ?: c?.lo ?: 0.0, dbl(t, "max") ?: c?.hi ?: 100.0, dbl(t, "warn"), dbl(t, "crit"),
            t.optBoolean("below"), t.optInt("page"))
    }
    return Board(o.optString("car", "default"), maxOf(o.optInt("pages", 1), 1), o.optDouble("aspect", 0.55).takeIf { it > 0.05 } ?: 0.55, tiles)
}

@Composable
fun BoardPage(vm: CarViewModel, p: Palette, board: Board, page: Int, selected: Int, onTap: (Int) -> Unit) =
    BoxWithConstraints(Modifier.fillMaxWidth().aspectRatio(board.aspect.toFloat())) {
        val w = maxWidth.value
        val h = w / board.aspect.toFloat()
        for (t in board.tiles.filter { it.page == page }.sortedBy { it.zOrder }) {
            val tw = (t.width * w).toFloat()
            val th = (tw / t.aspectRatio).toFloat()
            val c = vm.catalog.findChannel(t.channel) ?: continue
            Box(Modifier.offset((t.cx * w - tw / 2).toFloat().dp, (t.cy * h - th / 2).toFloat().dp).size(tw.dp, th.dp).padding(3.dp)) {
                TileUi(t, c, vm, p, false, t.index == selected) { onTap(t.index) }
            }
        }
    }

/** One tile: the core's gauge drawing (GaugeContent) on a card, in the units shown (Units); a selected tile is ringed. */
@Composable
fun TileUi(t: DashboardTile, c: Channel, vm: CarViewModel, p: Palette, highlighted: Boolean, selected: Boolean, onClick: () -> Unit) {
    val s = vm.readings[t.channel]
    val span = Native.INSTANCE.extremesSpan(vm.extremesHandle, t.channel)?.split("\t")
    val range = span?.let { val lo = it.getOrNull(0)?.toDoubleOrNull(); val hi = it.getOrNull(1)?.toDoubleOrNull(); if (lo != null && hi != null) r5.h_2(Units.value(t.unit, lo), Units.value(t.unit, hi)) else null }
    val shape = RoundedCornerShape(14.dp)
    BoxWithConstraints(Modifier.fillMaxSize().clip(shape).background(col(p.card))
        .border(if (selected) 2.dp else 1.dp, col(if (selected) p.accent else if (highlighted) p.warning else p.border), shape).clickable(onClick = onClick)) {
        Code(GaugeContent(Units.tile(t), Units.value(t.unit, s?.value ?: Double.NaN), Double.NaN, range, s != null, if (t.style == "arc") 0 else 1, s, p), this)
    }
}

/** One page of the board; a tap anywhere runs [onClick]. */
fun drawBoardTiles(vm: CarViewModel, p: Palette, page: Int, size: Long, onClick: Function0<Any?>, composer: Any?, changed: Int) = ui(composer) {
    val board = boardOf(vm, LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE)
    BoardPage(vm, p, board, page, -1) { onClick() }
}

/** A gauge of the gauge list: the channel's tile at [size] (a packed DpSize or Size), selected ringed. */
fun drawGaugeDial(scope: Any?, slot: Any?, channel: Channel, vm: CarViewModel, p: Palette, size: Long, expanded: Boolean, selected: Boolean,
                  style: Any?, onSelect: Function0<Any?>, composer: Any?, changed: Int) = ui(composer) {
    val t = DashboardTile(channel.index, channel.channel, channel.label, channel.unit, 0.5, 0.5, 1.0, 1.0, 0, channel.style, null,
        channel.decimals, channel.lo, channel.hi, channel.warn, channel.crit, channel.below, 0)
    Box(Modifier.fillMaxWidth().aspectRatio(if (expanded) 2f else 1f)) { TileUi(t, channel, vm, p, false, selected) { onSelect() } }
}

fun drawGaugeList(scope: Any?, points: List<*>?, p: Palette, composer: Any?, changed: Int) = ui(composer) {
    Column { for (x in points.orEmpty()) Body(x.toString(), p) }
}
