// AdapterUtils' controls that need no view model: the badge switch, tint swatches, a text choice, the slider
// colours, and BroadcastReceiver.goAsync with a coroutine (the widget receiver's).
@file:JvmName("AdapterUtils")
@file:JvmMultifileClass
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package app.adapter

import android.content.BroadcastReceiver
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dashboard.Palette
import app.ui.col
import app.ui.ui
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The switch shows the caller's value and hands the new one to onToggle, so it only flips if the
 * caller feeds that value back in.
 */
fun BadgeToggle(on: Boolean, p: Palette, onToggle: Function1<Any?, Any?>, composer: Any?, changed: Int) = ui(composer) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The weight pushes the switch to the row's end.
        Text("Show the badge", Modifier.weight(1f), color = col(p.textPrimary), fontSize = 14.sp)
        Switch(on, { onToggle(it) })
    }
}

/** The tint choices: one swatch per tone (named for accessibility), five to a row; the selected one is ringed. */
fun ColorPickerGrid(changed: Int, onSelect: Function1<Any?, Any?>, selected: String?, p: Palette, composer: Any?) = ui(composer) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // The tones go in rows of five, so 12 tones would give rows of 5, 5 and 2.
        for (row in Palette.TONES.toList().chunked(5)) Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            for (t in row) {
                // Selection matches by name, so a null or unknown name leaves every swatch
                // unringed.
                val ring = if (t.name == selected) p.textPrimary else p.border
                // The clip comes before the background so the fill is round; the border draws the
                // ring in the chosen colour.
                Column(Modifier.size(32.dp).clip(CircleShape).background(col(t.color)).border(2.dp, col(ring), CircleShape)
                    .semantics { contentDescription = t.name }.clickable { onSelect(t.name) }) {}
            }
        }
    }
}

/**
 * The selection is an index, and onItem gets the index, not the item; an index outside the list
 * highlights nothing.
 */
fun SelectableTextList(items: List<*>, selected: Int, p: Palette, onItem: Function1<Any?, Any?>, composer: Any?, changed: Int) = ui(composer) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items.forEachIndexed { i, item ->
            Text(item.toString(), Modifier.clip(RoundedCornerShape(8.dp)).background(col(if (i == selected) p.selectedBackground else p.raisedSurface))
                .clickable { onItem(i) }.padding(horizontal = 12.dp, vertical = 6.dp),
                color = col(if (i == selected) p.accent else p.textSecondary), fontSize = 13.sp)
        }
    }
}

/** The slider colours of the app (remembered per palette). */
fun rememberSliderColors(p: Palette, composer: Any?): SliderColors {
    // The colours are built on every run, but remember(p) returns the set first built for this
    // palette until the palette changes.
    val body: @Composable () -> SliderColors = {
        val colors = SliderDefaults.colors(thumbColor = col(p.accent), activeTrackColor = col(p.accent), inactiveTrackColor = col(p.border))
        remember(p) { colors }
    }
    // The composable lambda is called as a function of the composer and a $changed int, with the
    // real composer and no changed bits.
    val result = (body as Function2<Composer, Int, SliderColors>).invoke(u0.o_2.real(composer), 0)
    u0.o_2.of(composer)
    return result
}

/** BroadcastReceiver.goAsync with a coroutine: the receiver stays alive until [block] ends. */
fun launchReceiverAsync(receiver: BroadcastReceiver, context: CoroutineContext, block: Any) {
    // The pending result keeps the broadcast alive after onReceive returns.
    val pending = receiver.goAsync()
    // The scope is new and bound to no lifecycle, so the work ends only when the block does.
    CoroutineScope(context).launch {
        try {
            (block as suspend CoroutineScope.() -> Unit).invoke(this)
        } finally {
            // Finishing in finally releases the receiver even when the block throws or is
            // cancelled.
            pending?.finish()
        }
    }
}

