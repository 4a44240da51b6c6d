package app.dashboard

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fenmelix.rpmlive.Screens.click
import com.fenmelix.rpmlive.Screens.connectedOverWifi
import com.fenmelix.rpmlive.Screens.idle
import com.fenmelix.rpmlive.Screens.idleUntil
import com.fenmelix.rpmlive.Screens.nodes
import com.fenmelix.rpmlive.Screens.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.obd.WifiAdapter

/** SETTINGS' units from the app's start: imperial on shows mph and °F on GAUGES and LIVE_DATA, off km/h and °C. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UnitsTest {
    @Test
    fun theUnitsSwitchChangesTheUnitsOfTheGaugesAndLiveData() = WifiAdapter(0).use { adapter ->
        adapter.car.driveTo(30.0) // cruising at about 100 km/h
        val (screen, vm) = connectedOverWifi(adapter)
        idleUntil { vm.readingFor("Vehicle speed") != null }
        click(screen, "Close")
        metric(screen, vm)
        open(screen, "Settings")
        switch(screen, "Imperial units")
        val gauges = open(screen, "Gauges")
        assertTrue(gauges.toString(), gauges.containsAll(listOf(" mph", "0 \u2013 162 mph", " \u00b0F")) && " km/h" !in gauges && " \u00b0C" !in gauges)
        val live = open(screen, "Live Data")
        assertTrue(live.toString(), "Temperatures \u00b7 \u00b0F" in live && "Temperatures \u00b7 \u00b0C" !in live)
        assertEquals(speed(vm) * 0.621371, value(live, "Engine \u00b7 mph"), 3.0)
        open(screen, "Settings")
        switch(screen, "Imperial units")
        metric(screen, vm)
    }

    private fun metric(screen: View, vm: CarViewModel) {
        val gauges = open(screen, "Gauges")
        assertTrue(gauges.toString(), gauges.containsAll(listOf(" km/h", "0 \u2013 260 km/h", " \u00b0C")) && " mph" !in gauges)
        val live = open(screen, "Live Data")
        assertTrue(live.toString(), "Temperatures \u00b7 \u00b0C" in live && "Temperatures \u00b7 \u00b0F" !in live)
        assertEquals(speed(vm), value(live, "Engine \u00b7 km/h"), 5.0)
    }

    /** The car's speed as read, km/h (about 100: the test runs while it cruises). */
    private fun speed(vm: CarViewModel) = vm.readingFor("Vehicle speed")!!.value

    /** The reading shown after the row's [caption]. */
    private fun value(texts: List<String>, caption: String) = texts[texts.indexOf(caption) + 1].toDouble()

    private fun open(screen: View, row: String): List<String> {
        repeat(3) { if ("Performance instruments" !in texts(screen)) click(screen, "\u2039") }
        click(screen, row)
        idle(300)
        if (row == "Gauges") idleUntil { "RPM" in texts(screen) }
        return texts(screen)
    }

    /** Taps the switch of the row labelled [label]. */
    private fun switch(screen: View, label: String) {
        val all = nodes(screen)
        val at = all.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        all.drop(at).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        idle(100)
    }
}
