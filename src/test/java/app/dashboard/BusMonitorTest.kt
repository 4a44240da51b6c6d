package app.dashboard

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.obd.WifiAdapter

// Pending: moves to src/test/java when LinkIo.kt (initializeCar, through CableCoroutine) is in the build; it
// passed with the chain built (WidgetUpdater, CableCoroutine, LinkIo, WifiTransport).

/** CAN_BUS over Wi-Fi: the adapter is put in monitor mode (ATMA) and each bus line reaches the screen until stopped. */
@RunWith(RobolectricTestRunner::class)
class BusMonitorTest {
    @Test
    fun wifiMonitorHandsOnBusLinesUntilStopped() = runBlocking {
        WifiAdapter(0).use { adapter ->
            val wifi = WifiTransport()
            assertTrue(wifi.connectTo("127.0.0.1", adapter.port()).isSuccess)
            val lines = mutableListOf<String>()
            initializeCar(wifi, lines::add) { lines.size >= 6 }
            assertTrue(lines.toString(), lines.size == 6 && lines.none { it == "ATMA" || it.contains('>') })
            assertTrue(lines.toString(), lines.all { it.matches(Regex("[0-9A-F ]+")) })
        }
    }
}
