package app.dashboard

import android.content.Context
import e1.y_2
import kotlinx.coroutines.delay
import util.sequence.DataMapper
import u0.v0_2
import java.io.BufferedWriter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Continuous SSM2 read of a set of addresses. Each pass asks for every address
 * once over the service's transport and stores the first reply byte in [cache].
 * Every value is also appended to a timestamped log file under `files/SSM`.
 * Passes repeat until [running] goes false.
 */
internal class SsmWatcher(
    private val context: Context,
    private val cache: y_2<Int, Int>,
    private val service: CarViewModel,
    private val running: v0_2<Boolean>,
    private val addressesState: v0_2<List<Int>>,
    private val logFileState: v0_2<File?>,
    private val logWriterState: v0_2<BufferedWriter?>,
    private val startTimeState: v0_2<Long>,
    private val passesState: v0_2<Int>,
) {

    /**
     * Runs the watch. The service's polling is paused before the first pass, and
     * once the watch ends, normally or by an error, the log is closed and
     * [CarViewModel.maybeResume] is called.
     */
    suspend fun captureLoop() {
        if (!running.value) return
        val addresses = addressesState.value

        val dir = File(context.filesDir, "SSM")
        dir.mkdirs()
        // Hyphens instead of colons keep the timestamp valid in a file name.
        val ts = SimpleDateFormat("yyyy-MM-dd'T'HH-mm-ss", Locale.US).format(Date())
        val logFile = File(dir, "ssm-$ts.log")
        // If the file can't be opened the writer is null and the watch runs without logging.
        val logWriter = runCatching { logFile.bufferedWriter(Charsets.UTF_8, 8 * 1024) }.getOrNull()
        logFileState.value = logFile
        logWriterState.value = logWriter
        startTimeState.value = System.currentTimeMillis()
        cache.clear()
        passesState.value = 0
        service.log("SSM2 watch started on ${addresses.size} addresses")
        service.pausePolling()

        try {
            while (running.value) {
                var sawAny = false
                for (address in addresses) {
                    // Checked per address, so a stop takes effect without waiting for the pass to
                    // finish.
                    if (!running.value) break
                    val reply = UsbSerialChip.FTDI.readSsm2Reply(service.transport, intArrayOf(address)) { DataMapper(18).invoke(it) }
                    // A null or empty reply leaves the address's previous cached value in place.
                    if (reply != null && reply.isNotEmpty()) {
                        sawAny = true
                        // Masks the signed byte into 0..255, so a reply byte of -1 is stored as
                        // 255 rather than -1.
                        val value = reply[0].toInt() and 0xff
                        cache.put(address, value)
                        // Each line is elapsed ms, the address as six hex digits, then the decimal
                        // value, e.g. "1520 0001A2 255".
                        logWriter?.runCatching { write("${System.currentTimeMillis() - startTimeState.value} ${String.format("%06X", address)} $value\n") }
                    }
                }
                passesState.value = passesState.value + 1
                logWriter?.runCatching { flush() }
                // No reply this pass → back off longer rather than hammer the wire.
                delay(if (sawAny) 10L else 500L)
            }
        } finally {
            logWriter?.runCatching { close() }
            logWriterState.value = null
            service.log("SSM2 watch stopped after ${passesState.value} passes")
            service.maybeResume()
        }
    }
}
