// ComposeHelpers' small parts that need no view model: page dots, the action button, a heading, and two plain helpers.
@file:JvmName("ComposeHelpers")
@file:JvmMultifileClass
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package app.gauge.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.dashboard.Palette
import app.ui.Button
import app.ui.Caps
import app.ui.col
import app.ui.ui
import java.util.UUID

/** Page dots: [count] dots, the [current] one lit; a tap on a dot picks that page. */
fun drawPageDots(current: Int, count: Int, p: Palette, onPick: Function1<Any?, Any?>, composer: Any?, changed: Int) = ui(composer) {
    PageDots(current, count, p) { onPick(it) }
}

@Composable
fun PageDots(current: Int, count: Int, p: Palette, onPick: (Int) -> Unit) =
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
        for (i in 0 until count) Box(Modifier.size(if (i == current) 9.dp else 7.dp).clip(CircleShape)
            .background(col(if (i == current) p.accent else p.border)).clickable { onPick(i) })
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

