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
            for (address in band.value until band.value + 256) {
                val value = ssm2Read(vm, address)
                count.value = count.value + 1
                if (value == null) continue
                if (intoBaseline) baseline[address] = value
                else if (baseline[address] != null && baseline[address] != value) changed[address] = value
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
        return changed.keys.sorted().filter { address ->
            low == null || high == null || Native.INSTANCE.sweepMatch(changed[address]!!, baseline[address]!!, low, high) != null
        }
    }
}

/** One SSM2 memory read of [address] over the link (UsbSerialChip.readSsm2Reply): the byte, or null without an answer. */
suspend fun ssm2Read(vm: CarViewModel, address: Int): Int? =
    UsbSerialChip.FTDI.readSsm2Reply(vm.transport, intArrayOf(address), vm::log)?.firstOrNull()?.let { it.toInt() and 0xff }

@Composable
fun SweepUi(vm: CarViewModel, p: Palette) {
    val sweep = remember { Sweep() }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    LaunchedEffect(sweep.watching.value) {
        if (sweep.watching.value) {
            val addresses = SnapshotState(sweep.shortlist.value.map { (it as Number).toInt() })
            SsmWatcher(context, sweep.cache, vm, sweep.watching, addresses, sweep.report, sweep.writer, sweep.started, sweep.passes).captureLoop()
        }
    }
    // Each mark goes into the watch's log beside its values.
    LaunchedEffect(sweep.modeCount.value) { sweep.mode.value?.let { SessionTask(vm, it, sweep.writer, sweep.started, 1).invoke() } }
    Page {
        if (!vm.isConnected) Card(p, tint = p.warning) { Code(HelpCardsRenderer(p, 1)) }
        val rows = sweep.rows()
        Card(p) {
            Code(AddressBandCardContent(p, sweep.baseline.isEmpty(), sweep.baseline, sweep.changed, rows, sweep.band, sweep.reading, sweep.busy, sweep.count, sweep.startText, sweep.endText))
            ButtonRow {
                Button(if (sweep.baseline.isEmpty()) "Read the baseline" else "Read again", p, enabled = vm.isConnected && !sweep.reading.value, primary = true) {
                    scope.launch { sweep.read(vm) }
                }
                if (sweep.baseline.isNotEmpty()) Button("Start over", p, enabled = !sweep.reading.value) { ResetAction(sweep.band.value, sweep.baseline, sweep.changed, sweep.band, sweep.count).invoke() }
            }
        }
        // What moved (SweepRowContent), or while watching the shortlist's values: LazyListContent; bounded, as it lies in the page's scroll.
        if (rows.isNotEmpty() || sweep.changed.isNotEmpty() || sweep.watching.value) Card(p) {
            LazyColumn(Modifier.heightIn(max = 4000.dp), content = uiadapt.listContent(LazyListContent(rows, sweep.changed, sweep.watching, sweep.shortlist, p, sweep.cache,
                sweep.baseline, sweep.startText.value.toDoubleOrNull() ?: Double.NaN, sweep.endText.value.toDoubleOrNull() ?: Double.NaN)))
        }
        Card(p) {
            WatchCardContent(p, rows, sweep.watching, sweep.passes, sweep.shortlist, vm, sweep.mode, sweep.modeCount, sweep.report, context)
        }
        if (!vm.isConnected && sweep.baseline.isEmpty()) Body("Nothing read yet.", p)
    }
}

/** Starts watching [shortlist] (the watch loop runs while [watching] holds), or stops it. */
fun toggleWatching(shortlist: List<Any>, watching: androidx.compose.runtime.MutableState<Boolean>,
                   shortlistState: androidx.compose.runtime.MutableState<List<Any>>) {
    if (watching.value) watching.value = false
    else if (shortlist.isNotEmpty()) {
        shortlistState.value = shortlist
        watching.value = true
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
