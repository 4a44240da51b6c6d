package app.dashboard

import com.fenmelix.rpmlive.Screens.click
import com.fenmelix.rpmlive.Screens.connectedOverWifi
import com.fenmelix.rpmlive.Screens.idle
import com.fenmelix.rpmlive.Screens.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.obd.WifiAdapter

/** Wi-Fi from the app's start: HOME's Connect opens the adapter sheet, whose Wi-Fi connect reaches the adapter the setting names, sets it up and polls; Live Data shows engine speed; the next start reconnects there. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WifiConnectTest {
    @Test fun connectFromHomeShowsLiveEngineSpeed() = WifiAdapter(0).use { adapter ->
        val (screen, vm) = connectedOverWifi(adapter)
        assertEquals(adapter.car.rpm(), vm.readingFor("Engine speed")!!.value, 50.0)
        click(screen, "Close")
        click(screen, "Live Data")
        val shown = texts(screen).let { it[it.indexOf("Engine \u00b7 rpm") + 1] }.filter { it.isDigit() || it == '.' }.toDouble()
        assertEquals(adapter.car.rpm(), shown, 300.0)
        // Polled every half second, as over a slow link, more values are due than one request holds: the most overdue
        // go first, so every value the car answers is read.
        repeat(10) { Thread.sleep(500); idle(100) }
        assertEquals(emptyList<String>(), vm.gauges.filter { it.source == "obd2" && vm.readingFor(it.channel) == null }.map { it.channel })
        // The next start reconnects to the adapter used last and shows its address, as the first did.
        val address = "127.0.0.1:${adapter.port()}"
        assertTrue(address in texts(screen))
        vm.stop()
        val (again, next) = connectedOverWifi(adapter)
        assertTrue(next.logger.lines.any { it.endsWith("Connecting to $address\u2026") })
        assertTrue(texts(again).toString(), address in texts(again))
    }
}
