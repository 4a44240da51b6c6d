package app.dashboard

import androidx.lifecycle.viewModelScope
import app.ui.num
import com.fenmelix.rpmlive.Native.INSTANCE as Native

/**
 * Hands each published sample on to what the screens read of it: the drive's lowest and highest
 * values (LIVE_DATA), the trip computer (ECONOMY), the snapshot the home-screen widget shows and the
 * spoken warnings.
 */
class SampleHandOn(private val vm: CarViewModel) {
    private val warnings = Native.warningsOpen()
    /** The catalog's limits for spoken warnings, "channel<TAB>limit<TAB>below" lines; a gauge's own amber or red mark comes first (the core's). */
    private val limits = vm.catalog.channels.filter { it.crit != null }.joinToString("\n") { "${it.channel}\t${it.crit}\t${if (it.below) 1 else 0}" }
    private var widgetAt = 0L

    fun sample(gauge: Channel, value: Double, now: Long) {
        val t = now / 1000.0
        Native.extremesFold(vm.extremesHandle, gauge.channel, value, t)
        if (gauge.channel == "Vehicle speed") Native.tripIngest(vm.tripHandle, value / 1.609344, vm.pending["MAF"] ?: Double.NaN, t)
        // The widget is drawn again at most every 30 s.
        if (gauge.channel == "Engine speed" && now - widgetAt >= 30_000) {
            widgetAt = now
            Native.snapshotWrite(gauge.label, num(value, gauge.decimals), gauge.unit, true)
            coroutines.CoroutineDelay.launch(vm.viewModelScope, null, ScanCoroutine(vm, null, 3), 3)
        }
        Native.warningsNext(warnings, "${gauge.channel}\t$value", !vm.speech.isEnabled, limits)?.let { vm.speech.speak(it, true) }
    }

    /** A new drive: its lowest and highest values start again. */
    fun newDrive(now: Long) = Native.extremesReset(vm.extremesHandle, now / 1000.0)

    fun close() = Native.warningsClose(warnings)
}
