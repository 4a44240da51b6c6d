package app.dashboard

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import org.robolectric.RuntimeEnvironment
import com.fenmelix.rpmlive.MainActivity
import com.fenmelix.rpmlive.Native
import app.ui.col
import com.fenmelix.rpmlive.Screens.click
import com.fenmelix.rpmlive.Screens.color
import com.fenmelix.rpmlive.Screens.idle
import com.fenmelix.rpmlive.Screens.idleUntil
import com.fenmelix.rpmlive.Screens.texts
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.obd.GpsMeter
import standin.obd.WifiAdapter

/**
 * PERFORMANCE and TRACK from the app's start, one class (one JVM) each below: each speed source (the car,
 * the phone's fixes, the GPS meter) times an armed run and the intervals; an imported run shows under
 * Results with the timer idle; the start line and laps from the phone and from the meter.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
abstract class Timing {
    protected val app: Application = RuntimeEnvironment.getApplication()
    protected val activity = Robolectric.buildActivity(MainActivity::class.java)
    protected lateinit var vm: CarViewModel
    protected val screen get() = activity.get().window.decorView
    protected val gps get() = shadowOf(app.getSystemService(LocationManager::class.java))
    protected val launch = GpsMeter.launch(36.58, -121.75, 25.0)
    protected val circles = GpsMeter.circles(36.5843, -121.7534, 60.0, 14.0)

    @Before fun start() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        vm = ViewModelProvider(activity.setup().get() as androidx.lifecycle.ViewModelStoreOwner)[CarViewModel::class.java]
        idle()
    }

    /** Calls [step] with the seconds since the start, in real time, until [done] ([limit] seconds at most). */
    protected fun drive(limit: Double, done: () -> Boolean, step: (Double) -> Unit = {}) {
        val t0 = System.nanoTime()
        while (!done()) {
            val t = (System.nanoTime() - t0) / 1e9
            check(t < limit) { texts(screen).toString() }
            step(t); Thread.sleep(20); idle(20)
        }
    }

    /** A phone fix where [course] is [t] seconds in. */
    protected fun phoneAt(course: GpsMeter.Course, t: Double) {
        val (lat, lon, speed, heading) = course.at(t).toList()
        gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lon; this.speed = speed.toFloat(); speedAccuracyMetersPerSecond = 0.1f
            bearing = heading.toFloat(); time = 1_700_000_000_000 + (t * 1000).toLong()
        })
    }

    /** The first time shown after the [nth] row called [label]. */
    protected fun time(label: String, nth: Int = 0) = texts(screen).let { t ->
        t.drop(t.indices.filter { t[it] == label }[nth] + 1).first { it.endsWith(" s") || it == "\u2014" }
    }

    protected fun tile(label: String) = texts(screen).let { it[it.indexOf(label) + 1] }.toDouble()

    protected fun connect(adapter: WifiAdapter) {
        System.setProperty("rpmlive.wifi.host", "127.0.0.1:${adapter.port()}")
        click(screen, "Connect")
        click(screen, "Connect over Wi-Fi")
        idleUntil { vm.readingFor("Vehicle speed") != null }
        click(screen, "Close")
    }

    protected fun openPerformance() { click(screen, "Performance"); assertTrue("Arm timer" in texts(screen)) }

    /** Armed, [step] drives until the eighth mile is timed: the tiles, the 0–60 result and best ([sixty] s) show. */
    protected fun timeARun(limit: Double, sixty: Double, step: (Double) -> Unit) {
        click(screen, "Arm timer")
        drive(limit, { time("\u215b mile") != "\u2014" }, step)
        assertTrue(texts(screen).toString(), "Running" in texts(screen) || "Finished" in texts(screen))
        assertTrue(tile("ELAPSED") in 3.0..40.0 && tile("SPEED") in 60.0..200.0 && tile("DISTANCE") >= 660)
        for (nth in 0..1) assertEquals(sixty, time("0\u201360 mph", nth).removeSuffix(" s").toDouble(), 0.5)
    }

}

class CarRunTest : Timing() {
    @Test fun theCarTimesARun() = WifiAdapter(0).use { adapter ->
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        connect(adapter)
        openPerformance()
        timeARun(60.0, 9.66) {}
    }

}

/** The car and the phone both live, the phone's fixes trailing the car: the run is timed from the phone alone, as the header says. */
class CarAndPhoneRunTest : Timing() {
    @Test fun oneSourceTimesTheRun() = WifiAdapter(0).use { adapter ->
        connect(adapter)
        openPerformance()
        assertTrue("phone" in texts(screen))
        val car = mutableListOf<Pair<Double, Double>>()
        timeARun(60.0, 9.66) { t ->
            car += t to vm.readingFor("Vehicle speed")!!.value
            val trailing = car.lastOrNull { it.first <= t - 1 }?.second ?: 0.0
            gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { speed = (trailing / 3.6).toFloat(); speedAccuracyMetersPerSecond = 0.1f })
        }
    }
}

/** The satellites on but no fix yet: the car's speed times the run until the phone's first fix, whose speeds then carry it on. */
class CarThenPhoneRunTest : Timing() {
    @Test fun theCarTimesUntilThePhoneHasAFix() = WifiAdapter(0).use { adapter ->
        connect(adapter)
        openPerformance()
        timeARun(60.0, 9.66) {
            if (time("0\u201360 mph") != "\u2014") gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                speed = (vm.readingFor("Vehicle speed")!!.value / 3.6).toFloat(); speedAccuracyMetersPerSecond = 0.1f })
        }
    }
}

class PhoneRunTest : Timing() {
    @Test fun thePhoneTimesARun() {
        openPerformance()
        timeARun(15.0, 2.4) { phoneAt(launch, it) }
    }

}

class MeterRunTest : Timing() {
    @Test fun theMeterTimesARun() {
        val meter = GpsMeter(app, "00:1D:A5:00:00:09", launch)
        openPerformance()
        click(screen, "Connect the Dragy")
        meter.advertise(app)
        idleUntil { vm.meter.getNotifying() }
        timeARun(15.0, 2.4) { meter.driveTo(it) }
    }

}

class ImportRunTest : Timing() {
    @Test fun anImportedRunShowsUnderResults() {
        val file = File(app.cacheDir, "run.csv").apply {
            writeText("time,speed(km/h)\n" + (0..60).joinToString("\n") { "%.1f,%.1f".format(it / 10.0, maxOf(0.0, it - 10.0) * 4) })
        }
        openPerformance()
        click(screen, "Open a run file")
        shadowOf(activity.get()).receiveResult(shadowOf(activity.get()).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle(100)
        idleUntil { "Idle" in texts(screen) } // the run check shows the live timer's state again
        assertEquals("2.41 s", time("0\u201360 mph"))
        assertTrue(texts(screen).toString(), "Arm timer" in texts(screen) && "Idle" in texts(screen))
        assertEquals(0, Native.INSTANCE.runState(vm.runHandle))
        // ECONOMY, opened meanwhile, leaves the imported run alone.
        click(screen, "\u2039")
        click(screen, "Fuel Economy")
        click(screen, "\u2039")
        openPerformance()
        assertEquals("2.41 s", time("0\u201360 mph"))
    }

}

/** The start line from the phone's fixes, then the meter's; three laps from each; a state's tracks with their lengths. */
class TrackTest : Timing() {
    @Test fun lapsFromThePhoneAndTheMeter() {
        val meter = GpsMeter(app, "00:1D:A5:00:00:0A", circles)
        openPerformance()
        click(screen, "\u2039")
        click(screen, "Racetrack")
        phoneAt(circles, 0.0)
        idle()
        click(screen, "Set the start line here")
        assertTrue(texts(screen).toString(), "Move the start line to here" in texts(screen))
        fun threeLaps(step: (Double) -> Unit) {
            for (t in 1..60 * 5) { step(t / 5.0); idle() }
            val shown = texts(screen)
            assertTrue(shown.toString(), shown.containsAll(listOf("3", "Lap 3", "BEST", "Laguna Seca")) && shown.any { it.startsWith("\u2212") || it.startsWith("+") })
            assertTrue(Native.INSTANCE.lapPath(vm.lapHandle, -1, 320.0, 240.0) != null)
            // Every lap's time is drawn in a colour of its own, not the card's.
            assertTrue((1..3).map { k -> shown.drop(shown.indexOf("Lap $k") + 1).first { it != "BEST" } }.none { color(screen, it) == col(Palette().surface) })
        }
        threeLaps { phoneAt(circles, it) }

        click(screen, "\u2039")
        click(screen, "Performance")
        click(screen, "Connect the Dragy")
        meter.advertise(app)
        idleUntil { vm.meter.getNotifying() }
        click(screen, "\u2039")
        click(screen, "Racetrack")
        meter.driveTo(0.0)
        idle()
        click(screen, "Move the start line to here")
        assertEquals(0, Native.INSTANCE.lapCount(vm.lapHandle))
        threeLaps { meter.driveTo(it) }

        click(screen, "CA")
        assertTrue(texts(screen).toString(), "3602 m \u00b7 open" in texts(screen))
    }
}
