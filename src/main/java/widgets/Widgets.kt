// Small controls under the names the code calls: the confirm dialog, the card's action button and info
// row, a text button, and a zero offset.
@file:Suppress("UNUSED_PARAMETER")

package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dashboard.Palette
import app.ui.KeyValue
import app.ui.col
import app.ui.ui

/**
 * The composer is the only compose argument passed on, to ui; changed is not read. onConfirm is
 * wrapped so that onDismiss runs after it, which means both buttons and a tap outside end in the
 * same close callback.
 */
object ConfirmDialogs {
    /** Asks before something that cannot be undone: [confirm] runs [onConfirm] and closes it, as Cancel or outside does ([onDismiss]). */
    @JvmStatic fun confirmDialog(title: String, body: String, confirm: String, p: Palette, onConfirm: Function0<Any?>, onDismiss: Function0<Any?>,
                                 composer: Any?, changed: Int) = ui(composer) { ConfirmDialogUi(title, body, confirm, p, { onConfirm(); onDismiss() }) { onDismiss() } }
}

/**
 * Wraps the plain strings in Text slots and delegates, so buttons and colours are set only in the
 * slot overload below.
 */
@Composable
fun ConfirmDialogUi(title: String, body: String, confirm: String, p: Palette, onConfirm: () -> Unit, onDismiss: () -> Unit) =
    ConfirmDialogUi({ Text(title) }, { Text(body) }, confirm, p, onConfirm, onDismiss)

/** The same with a drawn title and body. */
@Composable
fun ConfirmDialogUi(title: @Composable () -> Unit, body: @Composable () -> Unit, confirm: String, p: Palette, onConfirm: () -> Unit, onDismiss: () -> Unit) =
    AlertDialog(onDismissRequest = onDismiss,
        confirmButton = { TextButton(onConfirm) { Text(confirm, color = col(p.danger)) } },
        dismissButton = { TextButton(onDismiss) { Text("Cancel", color = col(p.textSecondary)) } },
        title = title, text = body, containerColor = col(p.raisedSurface),
        titleContentColor = col(p.textPrimary), textContentColor = col(p.textSecondary))

object Offsets {
    // A JvmField, so Java callers read it as a static field rather than through a getter.
    @JvmField val zero: Int = 0
}

object CardWidgets {
    /**
     * The palette is not read here; the label's colour comes from the Long color through col.
     */
    @JvmStatic fun ActionButton(label: String, color: Long, p: Palette, onClick: Function0<Any?>, composer: Any?, changed: Int) = ui(composer) {
        // clickable comes before padding, so the 6 dp above and below the label is inside the
        // tappable area.
        Text(label, Modifier.clickable { onClick() }.padding(vertical = 6.dp), color = col(color), fontSize = 13.sp, fontWeight = FontWeight.Bold,
            letterSpacing = 1.2.sp)
    }

    /**
     * Draws nothing of its own: label and value go to KeyValue with the palette.
     */
    @JvmStatic fun InfoRow(label: String, value: String, p: Palette, composer: Any?, changed: Int) = ui(composer) { KeyValue(label, value, p) }
}

object TextButtons {
    /**
     * changed and defaults are not read; selected picks the primary style, and the wrapping lambda
     * drops onClick's result.
     */
    @JvmStatic fun drawTextButton(label: String, p: Palette, modifier: Modifier?, selected: Boolean, onClick: Function0<Any?>,
                                  composer: Any?, changed: Int, defaults: Int) = ui(composer) {
        app.ui.Button(label, p, uiadapt.real(modifier), primary = selected) { onClick() }
    }
}
