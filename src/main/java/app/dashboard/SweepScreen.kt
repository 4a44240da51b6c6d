// SWEEP (SSM2): read a block of ECU addresses, change one thing on the car, read it again, and see what
// moved; then watch the shortlist (SsmWatcher) with Idle/Rev/Blip marks and send the report.
package app.dashboard

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import app.ui.Body
import app.ui.Button
import app.ui.ButtonRow
import app.ui.Card
import app.ui.Code
import app.ui.Page
import com.fenmelix.rpmlive.Native
import java.io.BufferedWriter
import java.io.File
import kotlinx.coroutines.launch
import snapshot.SnapshotState

/** The sweep's state: the block, the two reads, what moved, the watch. */
class Sweep {
    @JvmField val band = SnapshotState(0)
    @JvmField val baseline = e1.y_2<Int, Int>()
    @JvmField val changed = e1.y_2<Int, Int>()
    @JvmField val reading = SnapshotState(false)
    @JvmField val busy = SnapshotState(false)
    @JvmField val count = SnapshotState(0)
    @JvmField val startText = SnapshotState("")
    @JvmField val endText = SnapshotState("")
    @JvmField val watching = SnapshotState(false)
    @JvmField val passes = SnapshotState(0)
    @JvmField val shortlist = SnapshotState<List<Any>>(emptyList())
    @JvmField val mode = SnapshotState<String?>(null)
    @JvmField val modeCount = SnapshotState(0)
    @JvmField val report = SnapshotState<File?>(null)
    @JvmField val cache = state.CaptureList<Int, Int>()
    @JvmField val writer = SnapshotState<BufferedWriter?>(null)
    @JvmField val started = SnapshotState(0L)

    /** Reads the block once: into the baseline the first time, else into what moved against it. */
    suspend fun read(vm: CarViewModel) {
        val intoBaseline = baseline.isEmpty()
        reading.value = true
        count.value = 0
        vm.pausePolling()
        try {
            for (a in band.value until band.value + 256) {
                val v = ssm2Read(vm, a)
                count.value = count.value + 1
                if (v == null) continue
                if (intoBaseline) baseline[a] = v
                else if (baseline[a] != null && baseline[a] != v) changed[a] = v
            }
        } finally {
            reading.value = false
            vm.maybeResume()
        }
    }

    /** The moved addresses whose change fits the quantity swept from start to end ("Looking for"). */
    fun rows(): List<Int> {
        val low = startText.value.toDoubleOrNull()
        val high = endText.value.toDoubleOrNull()
        return changed.keys.sorted().filter { a ->
            low == null || high == null || Native.INSTANCE.sweepMatch(changed[a]!!, baseline[a]!!, low, high) != null
        }
    }
}

/** One SSM2 memory read of [address] over the link (UsbSerialChip.readSsm2Reply): the byte, or null without an answer. */
suspend fun ssm2Read(vm: CarViewModel, address: Int): Int? =
    UsbSerialChip.FTDI.readSsm2Reply(vm.transport, intArrayOf(address), vm::log)?.firstOrNull()?.let { it.toInt() and 0xff }

@Composable
fun SweepUi(vm: CarViewModel, p: Palette) {
    val s = remember { Sweep() }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    LaunchedEffect(s.watching.value) {
        if (s.watching.value) {
            val addresses = SnapshotState(s.shortlist.value.map { (it as Number).toInt() })
            SsmWatcher(context, s.cache, vm, s.watching, addresses, s.report, s.writer, s.started, s.passes).captureLoop()
        }
    }
    // Each mark goes into the watch's log beside its values.
    LaunchedEffect(s.modeCount.value) { s.mode.value?.let { SessionTask(vm, it, s.writer, s.started, 1).run() } }
    Page {
        if (!vm.isConnected) Card(p, tint = p.warning) { Code(HelpCardsRenderer(p, 1)) }
        val rows = s.rows()
        Card(p) {
            Code(AddressBandCardContent(p, s.baseline.isEmpty(), s.baseline, s.changed, rows, s.band, s.reading, s.busy, s.count, s.startText, s.endText))
            ButtonRow {
                Button(if (s.baseline.isEmpty()) "Read the baseline" else "Read again", p, enabled = vm.isConnected && !s.reading.value, primary = true) {
                    scope.launch { s.read(vm) }
                }
                if (s.baseline.isNotEmpty()) Button("Start over", p, enabled = !s.reading.value) { ResetAction(s.band.value, s.baseline, s.changed, s.band, s.count).a() }
            }
        }
        // What moved (SweepRowContent), or while watching the shortlist's values: LazyListContent; bounded, as it lies in the page's scroll.
        if (rows.isNotEmpty() || s.changed.isNotEmpty() || s.watching.value) Card(p) {
            LazyColumn(Modifier.heightIn(max = 4000.dp), content = uiadapt.listContent(LazyListContent(rows, s.changed, s.watching, s.shortlist, p, s.cache,
                s.baseline, s.startText.value.toDoubleOrNull() ?: Double.NaN, s.endText.value.toDoubleOrNull() ?: Double.NaN)))
        }
        Card(p) {
            WatchCardContent(p, rows, s.watching, s.passes, s.shortlist, vm, s.mode, s.modeCount, s.report, context)
        }
        if (!vm.isConnected && s.baseline.isEmpty()) Body("Nothing read yet.", p)
    }
}

/** Starts watching [shortlist] (the watch loop runs while [expanded] holds), or stops it. */
fun toggleWatching(shortlist: List<Any>, expanded: androidx.compose.runtime.MutableState<Boolean>,
                   onShortlistChange: androidx.compose.runtime.MutableState<List<Any>>) {
    if (expanded.value) expanded.value = false
    else if (shortlist.isNotEmpty()) {
        onShortlistChange.value = shortlist
        expanded.value = true
    }
}

/** Marks what the car is doing now (idle, rev, blip); SweepUi writes the mark in the watch's log. */
fun markMode(model: CarViewModel, name: String, modeState: androidx.compose.runtime.MutableState<String?>,
             modeCount: androidx.compose.runtime.MutableState<Int>) {
    modeState.value = name
    modeCount.value = modeCount.value + 1
}

/** Sends the watch's log. */
fun sendReport(context: Context, file: File) = ShareFileAction(context, file, 1).invoke()
