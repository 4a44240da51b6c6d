// The app's members that androidx.glance.appwidget.protobuf.b1_2 hands on to and that need no view model: an
// action label, a labelled field, stat lines, number formatting.
@file:Suppress("UNUSED_PARAMETER")

package app.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.Caps
import app.ui.KeyValue
import app.ui.col
import app.ui.num
import app.ui.ui

/**
 * Each member wraps its content in ui(composer) and draws from the Palette it is given; the
 * composer and changed arguments are only handed to ui or not read at all, which is why the file
 * suppresses unused-parameter warnings.
 */
object B1 {
    /** A timed action label (the card header's button). */
    @JvmStatic fun actionLabel(label: String, color: Long, p: Palette, onClick: Function0<Any?>, composer: Any?, changed: Int) = ui(composer) {
        // Clickable comes before padding, so the 6 dp of vertical padding is part of the tap area.
        Text(label, Modifier.clickable { onClick() }.padding(vertical = 6.dp), color = col(color), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    }

    /** A labelled text field. */
    @JvmStatic fun labelledField(label: String, value: String?, p: Palette, onChange: Function1<Any?, Any?>, composer: Any?, changed: Int) = ui(composer) {
        // The caption sits 4 dp above its field.
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Caps(label, p)
            // A null value shows as an empty field, and each edit hands the new text to onChange.
            // Background comes before padding, so the raised surface also fills the 10 dp around
            // the text.
            BasicTextField(value ?: "", { onChange(it) }, Modifier.fillMaxWidth().background(col(p.raisedSurface)).padding(10.dp),
                textStyle = TextStyle(color = col(p.textPrimary), fontSize = 14.sp), singleLine = true)
        }
    }

    /** A stat line: label and value. */
    @JvmStatic fun statLine(label: String, p: Palette, value: String?, composer: Any?, changed: Int, defaults: Int) = ui(composer) { KeyValue(label, value ?: "", p) }

    @JvmStatic fun labelValueRow(label: String, value: String, p: Palette, composer: Any?, changed: Int) = ui(composer) {
        // The Row sets no spacing, so the two leading spaces are what separate the value from its
        // caption.
        Row(verticalAlignment = Alignment.CenterVertically) { Caps(label, p); Text("  $value", color = col(p.textPrimary), fontSize = 13.sp) }
    }

    @JvmStatic fun cardText(card: Any?, modifier: Any?, composer: Any?, changed: Int) = ui(composer) {
        // The card is shown through its toString. A modifier that is not a Modifier is passed on
        // as null, and the text stays mint whatever palette is in use.
        Text(card.toString(), uiadapt.real(modifier as? Modifier), color = col(Palette.MINT.color), fontSize = 13.sp)
    }

    /** Number formatting with [decimals] places (no grouping). */
    @JvmStatic fun formatNumber(value: Double, decimals: Int): String = num(value, decimals)
}
