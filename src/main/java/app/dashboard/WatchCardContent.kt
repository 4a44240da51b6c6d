/*
 * Draws one card inside a column: a header row whose label and button flip with the watching flag,
 * a row of mode buttons present only while watching, the recorded report file with its send link,
 * and a fixed hint. Taps go to toggleWatching and markMode together with the caller's MutableState
 * holders. The card keeps no state of its own and recomposes from those holders. The shortlist
 * argument decides the button text and whether the button is enabled, while shortlistState is only
 * passed through to the toggle.
 */
package app.dashboard

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ChipButton
import java.io.File

// Card body: watch toggle, mode markers while watching, and the recorded file with its send action.
@Composable
fun ColumnScope.WatchCardContent(
    theme: Palette,
    shortlist: List<Any>,
    watching: MutableState<Boolean>,
    passCount: MutableState<Int>,
    shortlistState: MutableState<List<Any>>,
    model: CarViewModel,
    modeState: MutableState<String?>,
    modeCount: MutableState<Int>,
    reportFile: MutableState<File?>,
    context: Context
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            if (watching.value) "WATCHING · ${passCount.value} passes" else "WATCH",
            modifier = Modifier.weight(1f),
            color = app.ui.col(theme.labelColor),
            fontSize = 10.sp,
            fontWeight = s2.l_2.l.real,
            letterSpacing = 1.6.sp
        )
        // Enabled while watching so it can always stop; otherwise enabled only when the shortlist
        // has entries, so an empty list with watching off greys it out.
        ChipButton(
            if (watching.value) "Stop watching" else "Watch shortlist (${shortlist.size})",
            theme,
            enabled = watching.value || shortlist.isNotEmpty()
        ) { toggleWatching(shortlist, watching, shortlistState) }
    }
    if (watching.value) {
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // The lowercase name is what markMode receives; only the label is capitalised, so
            // "rev" shows as "Rev".
            for (name in listOf("idle", "rev", "blip")) {
                ChipButton(name.replaceFirstChar { it.uppercase() }, theme, Modifier.weight(1f)) {
                    markMode(model, name, modeState, modeCount)
                }
            }
        }
    }
    // Read once into a local so the null check smart-casts file for the row below.
    val file = reportFile.value
    if (file != null) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                file.name,
                modifier = Modifier.weight(1f),
                color = app.ui.col(theme.swatch("mint").color),
                fontSize = 11.sp,
                fontFamily = s2.q.c.real
            )
            // Send appears only after watching stops and while the file still exists, so
            // sendReport never gets a missing file from this link.
            if ((!watching.value) && file.exists()) {
                Text(
                    "Send",
                    modifier = Modifier.clickable { sendReport(context, file) }.padding(6.dp),
                    color = app.ui.col(theme.actionColor),
                    fontSize = 12.sp
                )
            }
        }
    }
    Text(
        "Reads the short list on a loop instead, two or three times a second each, which does catch a blip. Tap Idle, then Rev while you hold revs, then Blip.",
        color = app.ui.col(theme.hintColor),
        fontSize = 10.sp
    )
}
