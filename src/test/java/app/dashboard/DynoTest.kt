package app.dashboard

import androidx.lifecycle.ViewModelProvider
import com.fenmelix.rpmlive.MainActivity
import com.fenmelix.rpmlive.Screens.click
import com.fenmelix.rpmlive.Screens.idle
import com.fenmelix.rpmlive.Screens.idleUntil
import com.fenmelix.rpmlive.Screens.texts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.obd.WifiAdapter

/** DYNO from the app's start, connected to the stand-in: a short pull shows why it was refused; the stand-in's full-throttle pull gives the curve, the run and the car it assumes. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DynoTest {
    @Test fun shortPullRefusedThenFullPullMeasured() = WifiAdapter(0).use { adapter ->
        System.setProperty("rpmlive.wifi.host", "127.0.0.1:${adapter.port()}")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity as androidx.lifecycle.ViewModelStoreOwner)[CarViewModel::class.java]
        val screen = activity.window.decorView
        idle()
        adapter.car.driveTo(0.0)
        click(screen, "Connect")
        click(screen, "Connect over Wi-Fi")
        idleUntil { vm.isConnected }
        click(screen, "Close")
        click(screen, "Performance")
        click(screen, "Open the dyno  \u2197")
        assertTrue(texts(screen).containsAll(listOf("No pulls yet", "THE CAR IT ASSUMES", "2021 Subaru, 3500 lb (weight estimated \u2014 weigh yours)")))

        // The last moments of the full-throttle pull: too short to measure.
        adapter.car.driveTo(24.0)
        val refused = "Last pull rejected: Too short: hold full throttle in one gear for at least two seconds."
        idleUntil { refused in texts(screen) }
        assertTrue(texts(screen).toString(), refused in texts(screen))

        // The whole pull: full throttle in 3rd from 2000 rpm.
        adapter.car.driveTo(18.5)
        idleUntil { "PEAK POWER" in texts(screen) }
        val run = Regex("\\d+ whp at \\d+ \u00b7 \\d+ lb-ft at \\d+")
        var shown = texts(screen)
        assertTrue(shown.toString(), "PEAK TORQUE" in shown && shown.any { it.matches(run) })
        assertTrue(shown.toString(), "No pulls yet" !in shown && "2021 Subaru, 3500 lb (weight estimated \u2014 weigh yours)" in shown)

        // A short pull again: the reason shows with the run kept, and no "No pulls yet".
        adapter.car.driveTo(24.0)
        idleUntil { refused in texts(screen) }
        shown = texts(screen)
        assertTrue(shown.toString(), refused in shown && "No pulls yet" !in shown && shown.any { it.matches(run) })
    }
}
