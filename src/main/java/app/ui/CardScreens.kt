// The screens that CardComponentsKt holds (HOME, LIVE_DATA, DIAGNOSTICS, CODES, ADAPTER, RADAR, CAN_BUS, SWEEP,
// BLE_EXPLORER, EVENTS, SETTINGS): each lays out the card bodies for its job.
@file:JvmName("CardComponentsKt")
@file:JvmMultifileClass
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.dashboard.*
import com.fenmelix.rpmlive.Native
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import snapshot.SnapshotState

/** HOME: the car's connection and the app's main screens. */
fun renderDriveTools(vm: CarViewModel, p: Palette, onOpen: Function1<Any?, Any?>, composer: Any?, changed: Int) = ui(composer) {
    Page {
        Card(p) {
            Caps("Car", p)
            ConnectionLine(vm, p)
            // The router takes HOME from here as the adapter sheet, where a link is picked.
            ButtonRow { Button(if (vm.isConnected) "Adapter" else "Connect", p, primary = !vm.isConnected) { onOpen(if (vm.isConnected) Screen.ADAPTER else Screen.HOME) } }
        }
        for (s in listOf(Screen.GAUGES, Screen.LIVE_DATA, Screen.PERFORMANCE, Screen.ECONOMY, Screen.TRACK, Screen.GARAGE,
            Screen.DIAGNOSTICS, Screen.SETTINGS)) StatusRowUi(s, p) { onOpen(s) }
    }
}

/** DIAGNOSTICS: the adapter summary and the diagnostic tools. */
fun DiagnosticsMenu(vm: CarViewModel, p: Palette, onOpen: Function1<Any?, Any?>, composer: Any?, changed: Int) = ui(composer) {
    Page {
        Card(p) { Code(DynoCardContent(p, onOpen, vm, 4)) }
        for (s in listOf(Screen.CODES, Screen.KNOCK_MAP, Screen.ADAPTER, Screen.LOGS, Screen.RADAR, Screen.CAN_BUS, Screen.SWEEP,
            Screen.BLE_EXPLORER, Screen.EVENTS, Screen.LOG)) StatusRowUi(s, p) { onOpen(s) }
    }
}

/** LIVE_DATA: every channel the car answers, by group; a tap opens its graph (TRACE). */
fun renderDeviceList(vm: CarViewModel, p: Palette, onSelect: Function1<Any?, Any?>, composer: Any?, changed: Int) = ui(composer) {
    Page {
        if (!vm.isConnected) Card(p, tint = p.warning) { Code(HelpCardsRenderer(p, 9)) }
        val channels = vm.gauges.ifEmpty { vm.catalog.channels }
        for ((group, list) in channels.groupBy { it.group }) Card(p) {
            Caps(group, p)
            // The rows are a lazy item's content, which only names its item scope.
            Code(app.CardContent(p, list, vm, onSelect, 1), g0.c_2(null))
        }
        Card(p) { Code(DashboardCards(p, vm, 12)) }
    }
}

/** CODES: the stored, pending and permanent codes, readiness, and what clearing would do. */
fun DiagnosticsContent(vm: CarViewModel, p: Palette, composer: Any?, changed: Int) = ui(composer) {
    val scope = rememberCoroutineScope()
    // Set by "Clear emissions codes…" (ToggleAction 1, which reads again and keeps the snapshot), unset by the panel.
    val clearAsked = remember { SnapshotState(false) }
    Page {
        if (!vm.isConnected) Card(p, tint = p.warning) { Code(HelpCardsRenderer(p, 8)) }
        val report = vm.codeReport.value
        Card(p) {
            vm.statusLine.value?.let { Body(it, p) }
            ButtonRow {
                Button("Read codes", p, enabled = vm.isConnected, primary = true) {
                    scope.launch { CarViewModel.runDiagnostics(vm)?.let { vm.setSnapshot(it) } }
                }
            }
        }
        if (report != null) {
            Card(p) { Code(CardContent("Stored codes", report.stored.isNotEmpty(), p, report.stored, "None stored.", null)) }
            Card(p) { Code(CardContent("Pending codes", report.pending.isNotEmpty(), p, report.pending, "None pending.", null)) }
            Card(p) {
                Code(CardContent("Permanent codes", report.permanent.isNotEmpty(), p, report.permanent, "None.",
                    "Permanent codes clear themselves once the car has checked the fault is gone."))
            }
            report.readiness?.let { Card(p) { Code(ReadinessCardContent(p, it, p.accent)) } }
        }
        Card(p) { Code(TripCardContent(p, vm, p.onAccent, clearAsked, 1)) }
        vm.diagnosticsResult.value?.takeIf { clearAsked.value }?.let { snap ->
            Card(p) { Code(SnapshotCard(p, p.textSecondary)) }
            Code(app.CardSectionRestart(vm, snap, p, { clearAsked.value = false; vm.clearCodes() }, { clearAsked.value = false }, 0))
        }
    }
}

/** ADAPTER: adapter identity, the car with its online lookup, the security gateway, self-tests and the shared core. */
fun WeightedSection(vm: CarViewModel, p: Palette, composer: Any?, changed: Int) = ui(composer) {
    // Once the car is identified the screen asks for the lookup (not after "Not now" until "Ask me again"; a stored "1" looks it up).
    val vin = vm.vin()
    LaunchedEffect(vin) { if (vin != null && vm.carIdentity.value == null) DashboardActions(vm, 6).invoke() }
    Page {
        for (k in listOf(2, 3, 11)) Card(p) { Code(DashboardCards(p, vm, k)) }
        vm.statusLine.value?.let { Card(p, tint = p.warning) { Body(it, p) } }
        vin?.let { Native.INSTANCE.securityGateway(it) }?.split("\t")?.let { g ->
            Card(p) { Code(SpecsPanel(p, GatewayNote(g[0], g[1], g[2], g[3], g[4] == "1"), 1)) }
        }
        for (k in listOf(4, 5)) Card(p) { Code(DashboardCards(p, vm, k)) }
    }
    if (vm.consentRequest.value != null) AlertDialog({ DashboardActions(vm, 7).invoke() }, { Code(app.PromptButtonContent(p, vm, 0)) },
        dismissButton = { Code(app.PromptButtonContent(p, vm, 1)) }, title = { Code(ActionLambda(5, p)) },
        text = { Code(ActionLambda(6, p)) }, containerColor = col(p.raisedSurface))
}

/** RADAR: the detector, its prompt and its alerts. */
fun deviceList(vm: CarViewModel, p: Palette, composer: Any?, changed: Int) = ui(composer) {
    val context = LocalContext.current
    Page {
        Card(p) { Code(DynoCardContent(vm, p, context, 3)) }
        if (vm.radar.alerts.value.isEmpty()) Card(p) { Code(DashboardCards(p, vm, 8)) }
        for (alert in vm.radar.alerts.value) Card(p, tint = p.warning) { Code(SpecsPanel(alert, p)) }
        Card(p) { Code(HelpCardsRenderer(p, 11)) }
    }
}

/** CAN_BUS: listen to the bus (ATMA): frames, identifiers and the engine speed heard passively. */
fun DashboardScreen(vm: CarViewModel, p: Palette, composer: Any?, changed: Int) = ui(composer) {
    val bus = remember { CanBus() }
    val scope = rememberCoroutineScope()
    Page {
        Card(p) { Code(app.CardContent(p, bus.counts, bus.active, bus.frames, 0)) }
        Card(p) { Code(TrackStatesCard(p, bus.rpm, bus.heard, bus.refused, 0)) }
        Card(p) {
            ButtonRow {
                Button(if (bus.active.value) "Stop" else "Listen", p, enabled = vm.isConnected || bus.active.value, primary = true) {
                    if (bus.active.value) bus.active.value = false
                    else { bus.active.value = true; scope.launch { bus.listen(vm) } }
                }
                Button("Send the capture", p, enabled = bus.lines.isNotEmpty()) { bus.send(vm) }
            }
        }
    }
}

/** SWEEP: which ECU addresses move (SSM2), then a watch of the shortlist. */
fun BaselineScreen(vm: CarViewModel, p: Palette, composer: Any?, changed: Int) = ui(composer) { SweepUi(vm, p) }

/** BLE_EXPLORER: scan, record, the devices heard (those the filter's name or service matches), look inside one. */
fun FilteredList(vm: CarViewModel, p: Palette, composer: Any?, changed: Int) = ui(composer) {
    val context = LocalContext.current
    val scanner = vm.bleScanner
    val filter = remember { SnapshotState("") }
    val f = filter.value.trim()
    // As the capture log lists them: broadcasting first, then the strongest.
    val shown = ArrayList(scanner.heardDevices.items.map { it as Sighting }
        .filter { s -> f.isEmpty() || s.name.contains(f, true) || s.services.any { (it as String).contains(f, true) } }
        .sortedWith(comparisons.MultiComparator(1, arrayOf(util.sequence.DataMapper(3), util.sequence.DataMapper(4)))))
    LazyColumn(verticalArrangement = Arrangement.spacedBy(12.dp), content = uiadapt.listContent(LazyListPainter(scanner, shown, p, context, filter)))
}

/** EVENTS: what the recorder caught on its own or kept by hand, each with its file to send; clearing asks first. */
fun EventsScreen(vm: CarViewModel, p: Palette, composer: Any?, changed: Int) = ui(composer) {
    val confirmingClear = remember { SnapshotState(false) }
    Page {
        vm.changeCount
        val n = Native.INSTANCE
        val state = n.eventsState(vm.detectionFeed)?.split("\t").orEmpty()
        val events = n.eventsList(vm.detectionFeed)?.split("\n")?.filter { it.isNotBlank() }?.map {
            val f = it.split("\t")
            RecordedEvent(f[0], f.getOrElse(1) { "" }, f.getOrNull(2)?.toDoubleOrNull() ?: 0.0, f.getOrNull(3)?.ifEmpty { null })
        }.orEmpty()
        Card(p) {
            Code(RecordedListCard(events, p, state.getOrNull(0) == "1", state.getOrNull(1) == "1", state.getOrNull(2)?.toDoubleOrNull()?.toInt() ?: 0,
                vm, confirmingClear))
        }
        if (events.isEmpty()) Card(p) { Code(DashboardCards(p, vm, 0)) }
        // One FileEntryCard row an event (SEND once its file is written); bounded, as it lies in the page's scroll.
        else Card(p) { LazyColumn(Modifier.heightIn(max = 4000.dp), content = uiadapt.listContent(ImportFileCallback(events, vm, p, LocalContext.current))) }
    }
    if (confirmingClear.value) widgets.ConfirmDialogUi("Clear the list?", "Every recorded event and its file is removed from this phone.", "Clear", p,
        { vm.eventAction(0); confirmingClear.value = false }) { confirmingClear.value = false }
}

/** SETTINGS: keep awake, speech, the board, appearance, about, credits and disclaimer. */
fun SettingsContent(vm: CarViewModel, p: Palette, keepAwake: Boolean, onKeepAwake: Function1<Any?, Any?>, onOpen: Function1<Any?, Any?>,
                    composer: Any?, changed: Int) = ui(composer) {
    val resetRequested = remember { SnapshotState(false) }
    Page {
        Card(p) {
            Code(SettingsCardContent(1, p, onKeepAwake, keepAwake))
        }
        Card(p) { Code(DashboardCards(p, vm, 10)) }
        // "Gauge colour" opens APPEARANCE, where the tint is chosen (ClickCallback 13).
        Card(p) { Code(SpecsPanel(p, onOpen, 3)) }
        val board = app.gauge.compose.boardOf(vm, false)
        Card(p) { Code(DynoCardContent(r5.h_2(board.car, board.tiles.size), p, resetRequested, 5)) }
        if (resetRequested.value) widgets.ConfirmDialogUi("Reset the board?", "Every gauge goes back to where it started, for this car.", "Reset", p,
            { DashboardActions(vm, 10).invoke(); resetRequested.value = false }) { resetRequested.value = false }
        Card(p) { Code(DashboardCards(p, vm, 9)) }
        Card(p) { Code(HelpCardsRenderer(p, 12)) }
        Card(p) { Code(HelpCardsRenderer(p, 13)) }
        Card(p) { Code(HelpCardsRenderer(p, 14)) }
    }
}

/** The CAN bus listener's state: identifiers with their counts, frames, engine speed heard with its frames and refused ones. */
class CanBus {
    @JvmField val counts = snapshots.StateMap<String, Any>()
    @JvmField val lines = ArrayList<String>()
    @JvmField val active = SnapshotState(false)
    @JvmField val frames = SnapshotState(0)
    @JvmField val refused = SnapshotState(0)
    @JvmField val rpm = SnapshotState(-1)
    @JvmField val heard = SnapshotState(0)

    /** The listen session (pollLoop); frames it cannot read and the speed slot are not shown. */
    suspend fun listen(vm: CarViewModel) {
        try {
            pollLoop(counts, lines, vm, active, frames, SnapshotState(0), SnapshotState(0), rpm, heard, refused, SnapshotState(false))
        } finally {
            active.value = false
        }
    }

    /** Writes the capture to a file and offers it with the share sheet. */
    fun send(vm: CarViewModel) {
        val file = vm.fileIn("can-capture.txt")
        file.writeText(lines.joinToString("\n"))
        share(vm.context, file, "text/plain", "RPM Live CAN capture", "Send the capture")
    }
}
