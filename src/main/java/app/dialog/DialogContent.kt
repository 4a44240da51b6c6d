// KNOCK_MAP, DYNO and LOGS, the confirm dialog, and the small dialog and sharing helpers, under the names
// the code calls (Java callers pass the code's composer and $changed ints).
@file:JvmName("DialogContent")
@file:JvmMultifileClass
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package app.dialog

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import app.dashboard.ActionLambda
import app.dashboard.DashboardActions
import app.dashboard.DialogContentRenderer
import app.dashboard.UiActionTask
import app.dashboard.DynoCardContent
import app.dashboard.HelpCardsRenderer
import app.dashboard.KnockCardContent
import app.dashboard.RunActionTask
import app.dashboard.SpecsPanel
import app.dashboard.StatusCardContent
import snapshot.SnapshotState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dashboard.CarViewModel
import app.dashboard.DashboardCards
import app.dashboard.FindingsCardContent
import app.dashboard.Palette
import app.ui.Body
import app.ui.Button
import app.ui.ButtonRow
import app.ui.Caps
import app.ui.Card
import app.ui.Code
import app.ui.KeyValue
import app.ui.Page
import app.ui.col
import app.ui.num
import app.ui.ui
import com.fenmelix.rpmlive.Native
import java.io.File

/** KNOCK_MAP (SSM2): the map of rpm bands by boost bands, a cell's detail, the findings and the legend. */
fun dialogPage(vm: CarViewModel, p: Palette, composer: Any?, changed: Int) = ui(composer) {
    // Holds the picked cell as a (row, column) pair; -1 to -1 means no cell is picked, so the
    // detail card below is skipped.
    val selected = remember { SnapshotState(-1 to -1) }
    Page {
        // Their values are dropped. The reads are here so the page redraws when the change count
        // or revision moves.
        vm.changeCount
        vm.revision()
        val n = Native.INSTANCE
        val h = vm.knockHandle
        // Shows a help card above the map while no car is connected; the map below is still drawn
        // from whatever the core holds.
        if (!vm.isConnected) Card(p, tint = p.warning) { Code(HelpCardsRenderer(p, 6)) }
        // Counts each i for which label i+1 exists, stopping at the first gap. With row labels 0
        // through 5 present, knockLabel(0, 6) is null and rows is 5. Columns are counted the same
        // way on axis 1.
        val rows = generateSequence(0) { it + 1 }.takeWhile { n.knockLabel(0, it + 1) != null }.count()
        val cols = generateSequence(0) { it + 1 }.takeWhile { n.knockLabel(1, it + 1) != null }.count()
        var samples = 0.0
        // Field 0 of each cell holds its visits (as at the map below); the sum over the whole map
        // goes to the findings card, truncated to an Int.
        for (r in 0 until rows) for (c in 0 until cols) samples += n.knockCell(h, r, c, 0)
        Card(p) { Code(FindingsCardContent(p, h, samples.toInt())) }
        if (rows > 0 && cols > 0) Card(p) {
            Caps("rpm \u2193  \u00b7  psi \u2192", p)
            // Rows run from rows - 1 down to 0, so row 0 is drawn at the bottom of the map.
            for (r in rows - 1 downTo 0) Row(horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(n.knockLabel(0, r) ?: "", Modifier.width(40.dp), color = col(p.textTertiary), fontSize = 9.sp)
                for (c in 0 until cols) {
                    val visits = n.knockCell(h, r, c, 0)
                    // Field 2 is the cell's rate, which picks the colour below.
                    val rate = n.knockCell(h, r, c, 2)
                    // As the legend: never, no knock, knock under one visit in ten, one in ten or more; faint under 25 visits.
                    val ink = if (visits < 1) p.raisedSurface else if (rate <= 0) p.accent else if (rate < 0.1) p.warning else p.danger
                    // The faint range is 1.0..24.0, so a cell with 10 visits is drawn at 0.4 alpha
                    // and one with 30 at full. Tapping stores the pair, and the 2dp border follows
                    // that pair on the next draw.
                    Box(Modifier.weight(1f).aspectRatio(1.4f).background(col(ink).copy(alpha = if (visits in 1.0..24.0) 0.4f else 1f))
                        .border(if (selected.value == r to c) 2.dp else 0.dp, col(p.textPrimary)).clickable { selected.value = r to c })
                }
            }
            // The 40dp spacer matches the row label's width, so each column label sits under its
            // cells.
            Row(horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                Spacer(Modifier.width(40.dp))
                for (c in 0 until cols) Text(n.knockLabel(1, c) ?: "", Modifier.weight(1f), color = col(p.textTertiary), fontSize = 9.sp)
            }
        }
        val (r, c) = selected.value
        // Only the row is checked, because a picked cell always sets both halves.
        if (r >= 0) Card(p) { Code(KnockCardContent(r, c, p, h, 0)) }
        Card(p) {
            Code(HelpCardsRenderer(p, 5))
            // The selection is cleared along with the reset, so no detail card is left open for a
            // cell of the map that was just reset.
            ButtonRow { Button("Reset the map", p) { RunActionTask(h, vm, 0).invoke(); selected.value = -1 to -1 } }
        }
    }
}

/** DYNO: the last pull's power and torque with its curve; before one (or while collecting, or after a
 *  refused pull) the state and the refusal's reason; the car it assumes; the runs, and a clear. */
fun dialogPanel(vm: CarViewModel, p: Palette, composer: Any?, changed: Int) = ui(composer) {
    Page {
        vm.revision(); vm.changeCount
        val n = Native.INSTANCE
        // The curve text is one point per line with tab-separated fields. Fields that don't parse
        // as numbers are dropped before the size check, so "3000\tx\t150\t200" still gives 3000,
        // 150, 200. A line with fewer than three numbers is skipped, and null text gives an empty
        // curve.
        val curve = n.dynoCurve(vm.dynoHandle)?.split("\n")?.mapNotNull { line ->
            val f = line.split("\t").mapNotNull { it.toDoubleOrNull() }
            if (f.size < 3) null else r5.m_2(f[0], f[1], f[2])
        }.orEmpty()
        // A curve needs two points to draw, matching DynoCurve's own check.
        if (curve.size >= 2) Card(p) { Code(DynoCardContent(vm, p, curve, 1)) }
        // A positive readDyno(1) is read as the dyno collecting a pull.
        val collecting = vm.readDyno(1) > 0
        // With runs kept, a refused pull leaves the dyno collecting the next one: the card says so, not "No pulls yet".
        if (curve.size < 2 || collecting || n.dynoReason(vm.dynoHandle) != null) Card(p) { Code(StatusCardContent(collecting || vm.readDyno(0) > 0, p, vm)) }
        // The vehicle text is split on tabs into the fields the specs panel shows, or an empty
        // list when the core returns none.
        Card(p) { Code(SpecsPanel(p, n.dynoVehicle(vm.dynoHandle)?.split("\t").orEmpty(), 0)) }
        Card(p) {
            Caps("Runs", p)
            // Each run line holds five numbers: a time in seconds, then whp, its rpm, lb-ft and
            // its rpm. The seconds are multiplied by 1000 because %tR formats a millisecond count
            // as hour:minute in the device's zone, so 3600.0 shows as 01:00 in UTC.
            n.dynoRuns(vm.dynoHandle)?.trim()?.split("\n")?.forEachIndexed { i, line ->
                val f = line.split("\t").map { it.toDouble() }
                KeyValue("${i + 1}  ${"%tR".format((f[0] * 1000).toLong())}", "${num(f[1])} whp at ${num(f[2])} \u00b7 ${num(f[3])} lb-ft at ${num(f[4])}", p)
            }
            // Clearing goes through the view model's action kind 4.
            ButtonRow { Button("Clear", p) { DashboardActions(vm, 4).invoke() } }
        }
    }
}

/** LOGS: record every value each poll cycle to a file; the recorder's state; the recordings, each to send or delete. */
fun dialogSheet(vm: CarViewModel, p: Palette, composer: Any?, changed: Int) = ui(composer) {
    // Holds the name of the recording waiting on a delete confirm; null means no dialog.
    val deleting = remember { SnapshotState<String?>(null) }
    // The context is read here, during composition, because the Send click handler is not a
    // composable and can't read LocalContext itself.
    val context = LocalContext.current
    Page {
        Card(p) {
            // Each poll cycle that logs a row publishes readings first, so the counts redraw with it.
            vm.changeCount
            Code(DashboardCards(p, vm, 1))
            ButtonRow {
                // Stop is always enabled while recording. Start needs at least one channel to log,
                // and only Start gets the primary style.
                Button(if (vm.isRecording) "Stop recording" else "Start recording", p, enabled = vm.isRecording || vm.logChannels().isNotEmpty(),
                    primary = !vm.isRecording) { DashboardActions(vm, 5).invoke() }
            }
        }
        // "name<TAB>rows<TAB>seconds", listed again after a start, stop or delete.
        val sessions = remember(vm.revision(), deleting.value) { Native.INSTANCE.logSessions()?.lines()?.filter { it.isNotBlank() }?.map { it.split("\t") }.orEmpty() }
        for (s in sessions) Card(p) {
            KeyValue(s[0], "${s[1]} rows \u00b7 ${s[2]} seconds", p)
            ButtonRow {
                // Send hands the file named by the session to UiActionTask kind 5, with the
                // context captured above.
                Button("Send", p) { UiActionTask(vm.fileIn(s[0]), context, s[0], 5).invoke() }
                // Delete only asks. The dialog below does the removal.
                Button("Delete", p) { deleting.value = s[0] }
            }
        }
    }
    // The dialog is drawn outside the Page, and only while a name is pending. Confirm runs
    // UiActionTask kind 6 with the name and the pending state; dismiss sets the state back to
    // null.
    deleting.value?.let { name ->
        widgets.ConfirmDialogUi({ Code(DialogContentRenderer(0, name, p)) }, { Code(ActionLambda(2, p)) }, "Delete", p,
            { UiActionTask(vm, name, deleting, 6).invoke() }) { deleting.value = null }
    }
}

/** The power (accent) and torque (ice) curves of a pull: r5.m_2(rpm, whp, lb-ft) points. */
fun DynoCurve(points: List<*>, p: Palette, composer: Any?, changed: Int) = ui(composer) {
    // Items that are not r5.m_2 are dropped, and each remaining one becomes a triple of its f, g
    // and h read as doubles.
    val pts = points.filterIsInstance<r5.m_2>().map { Triple((it.f as Number).toDouble(), (it.g as Number).toDouble(), (it.h as Number).toDouble()) }
    val power = col(p.accent)
    val torque = col(p.link)
    Canvas(Modifier.fillMaxWidth().height(180.dp)) {
        // With fewer than two points nothing is drawn. This also keeps x0 and x1 from coming from
        // the same single point.
        if (pts.size < 2) return@Canvas
        // The x axis spans the first to the last point's rpm in list order.
        val x0 = pts.first().first; val x1 = pts.last().first
        // Both lines share one vertical scale, the larger of the two series' peaks. With peaks of
        // 300 whp and 280 lb-ft, torque's peak is drawn at 1 - 280/300 of the height, about 7%
        // below the top. A top of zero or less falls back to 1.0 so the division stays defined.
        val top = pts.maxOf { maxOf(it.second, it.third) }.takeIf { it > 0 } ?: 1.0
        fun line(sel: (Triple<Double, Double, Double>) -> Double, color: androidx.compose.ui.graphics.Color) {
            val path = Path()
            pts.forEachIndexed { i, t ->
                val x = (size.width * ((t.first - x0) / (x1 - x0).coerceAtLeast(1.0))).toFloat()
                // The value is subtracted from 1 because canvas y grows downward, so a value of 0
                // sits on the bottom edge.
                val y = (size.height * (1 - sel(t) / top)).toFloat()
                // The first point starts the path and each later one extends it, so the points
                // must already be in drawing order.
                if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            drawPath(path, color, style = Stroke(2.dp.toPx()))
        }
        line({ it.second }, power)
        line({ it.third }, torque)
    }
}

/**
 * Adapts the two Function0 callbacks to the Kotlin lambdas that ConfirmDialogUi takes.
 */
fun ConfirmDialog(title: String, body: String, confirm: String, p: Palette, onConfirm: Function0<Any?>, onDismiss: Function0<Any?>,
                  composer: Any?, changed: Int) = ui(composer) { widgets.ConfirmDialogUi(title, body, confirm, p, { onConfirm() }) { onDismiss() } }

/** A title and a message. */
fun show(title: String, message: String, p: Palette, composer: Any?, changed: Int) = ui(composer) {
    // The title sits above the message with 4dp between them.
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(title, color = col(p.textPrimary), fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        Body(message, p)
    }
}

/**
 * Each item is shown as its own body line through toString.
 */
fun Content(lines: List<*>, p: Palette, composer: Any?, changed: Int) = ui(composer) { Column { for (l in lines) Body(l.toString(), p) } }

fun LabelValueRow(label: String, value: String, p: Palette, composer: Any?, changed: Int) = ui(composer) { KeyValue(label, value, p) }

/**
 * Shows a caption, the value with its unit in large bold type, and the rpm it was reached at
 * beneath.
 */
fun PeakStat(label: String, value: Double, at: Double, unit: String, p: Palette, modifier: Modifier?, composer: Any?, changed: Int) = ui(composer) {
    Column(uiadapt.real(modifier)) {
        Caps(label, p)
        Text("${num(value)} $unit", color = col(p.textPrimary), fontSize = 22.sp, fontWeight = FontWeight.Bold)
        Text("at ${num(at)} rpm", color = col(p.textTertiary), fontSize = 11.sp)
    }
}

/**
 * A 10dp colour swatch and its label. A marked row's label is drawn in the primary text colour,
 * the others in the secondary.
 */
fun legendRow(color: Long, label: String, p: Palette, marked: Boolean, composer: Any?, changed: Int) = ui(composer) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Box(Modifier.size(10.dp).background(col(color)))
        Text(label, color = col(if (marked) p.textPrimary else p.textSecondary), fontSize = 12.sp)
    }
}

/** Sends [file] with the share sheet. */
fun shareFile(context: Context, file: File, type: String, subject: String, chooserTitle: String) = app.ui.share(context, file, type, subject, chooserTitle)

/**
 * Kotlin's writeText replaces any existing content and encodes in UTF-8.
 */
fun writeText(file: File, text: String) = file.writeText(text)
