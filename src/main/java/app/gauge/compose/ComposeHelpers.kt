// The gauge board (GAUGES) and its small parts, under the names the code calls (Java callers pass the code's
// composer and $changed/$default ints).
@file:JvmName("ComposeHelpers")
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
import app.dashboard.CarViewModel
import app.dashboard.Channel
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

/** GAUGES: the board of tiles, two to a row, each with its live value; a tap selects a tile. */
fun drawGaugeBoard(vm: CarViewModel, p: Palette, composer: Any?, changed: Int) = ui(composer) {
    Page {
        val gauges = vm.gauges
        if (gauges.isEmpty()) Card(p) { Code(app.dashboard.DashboardCards(p, vm, 6)) }
        for (row in gauges.chunked(2)) Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            for (g in row) Tile(vm, g, p, Modifier.weight(1f))
            if (row.size == 1) Spacer(Modifier.weight(1f))
        }
    }
}

@Composable
fun Tile(vm: CarViewModel, c: Channel, p: Palette, modifier: Modifier) {
    val s = vm.readings[c.channel]
    val over = s != null && c.crit != null && (if (c.below) s.value <= c.crit!! else s.value >= c.crit!!)
    Column(modifier.clip(RoundedCornerShape(14.dp)).background(col(p.card)).border(1.dp, col(if (over) p.danger else p.border), RoundedCornerShape(14.dp))
        .padding(12.dp)) {
        Caps(c.label, p)
        Text(if (s == null) "\u2014" else num(s.value, c.decimals), color = col(if (over) p.danger else p.textPrimary), fontSize = 30.sp, fontWeight = FontWeight.Bold)
        Text(c.unit, color = col(p.textTertiary), fontSize = 12.sp)
    }
}

fun drawBoardTiles(vm: CarViewModel, p: Palette, page: Int, size: Long, onClick: Function0<Any?>, composer: Any?, changed: Int) = ui(composer) {
    Column(Modifier.clickable { onClick() }, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        for (g in vm.gauges) Tile(vm, g, p, Modifier.fillMaxWidth())
    }
}

fun drawGaugeDial(scope: Any?, slot: Any?, channel: Channel, vm: CarViewModel, p: Palette, size: Long, expanded: Boolean, selected: Boolean,
                  style: Any?, onSelect: Function0<Any?>, composer: Any?, changed: Int) = ui(composer) {
    Box(Modifier.clickable { onSelect() }.border(if (selected) 2.dp else 0.dp, col(p.accent), RoundedCornerShape(14.dp))) {
        Tile(vm, channel, p, Modifier.fillMaxWidth())
    }
}

fun drawGaugeList(scope: Any?, points: List<*>?, p: Palette, composer: Any?, changed: Int) = ui(composer) {
    Column { for (x in points.orEmpty()) Body(x.toString(), p) }
}

/** Page dots: [count] dots, the [current] one lit; a tap on a dot picks that page. */
fun drawPageDots(current: Int, count: Int, p: Palette, onPick: Function1<Any?, Any?>, composer: Any?, changed: Int) = ui(composer) {
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
        for (i in 0 until count) Box(Modifier.size(if (i == current) 9.dp else 7.dp).clip(CircleShape)
            .background(col(if (i == current) p.accent else p.border)).clickable { onPick(i) })
    }
}

fun ActionButton(text: String, p: Palette, modifier: androidx.compose.ui.Modifier?, primary: Boolean, onClick: Function0<Any?>,
                 composer: Any?, changed: Int, defaults: Int) = ui(composer) {
    Button(text, p, uiadapt.real(modifier), primary = primary) { onClick() }
}

fun SectionHeading(title: String, p: Palette, composer: Any?, changed: Int) = ui(composer) { Caps(title, p) }

fun setBooleanState(state: runtime.MutableState<Any?>, value: Boolean) { state.setValue(value) }

/** The 16-bit short form of a Bluetooth base UUID ("180D"), else the whole UUID. */
fun shortUuid(uuid: UUID): String {
    val s = uuid.toString()
    return if (s.endsWith("-0000-1000-8000-00805f9b34fb") && s.startsWith("0000")) s.substring(4, 8).uppercase() else s
}
