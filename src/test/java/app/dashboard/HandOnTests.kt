package app.dashboard

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.fenmelix.rpmlive.GaugeWidgetReceiver
import com.fenmelix.rpmlive.MainActivity
import com.fenmelix.rpmlive.Screens.click
import com.fenmelix.rpmlive.Screens.idle
import com.fenmelix.rpmlive.Screens.idleUntil
import com.fenmelix.rpmlive.Screens.nodes
import com.fenmelix.rpmlive.Screens.texts
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.obd.WifiAdapter

/**
 * What the poll loop hands on, from the app's start: a class each (Compose's frame clock lives one test per
 * process) for the drive's extremes, the trip computer, the widget's snapshot, the simulation and spoken warnings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
abstract class HandOn {
    lateinit var vm: CarViewModel
    lateinit var screen: View

    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        vm = ViewModelProvider(activity)[CarViewModel::class.java]
        screen = activity.window.decorView
        idle()
    }

    /** Starts the app and connects over Wi-Fi from HOME's Connect; the adapter sheet stays open. */
    fun connect(adapter: WifiAdapter) {
        System.setProperty("rpmlive.wifi.host", "127.0.0.1:${adapter.port()}")
        start()
        click(screen, "Connect")
        click(screen, "Connect over Wi-Fi")
        idleUntil { vm.readingFor("Engine speed") != null }
    }

    /** The text shown [after] places after [label]. */
    fun after(label: String, after: Int = 1) = texts(screen).let { it.getOrNull(it.indexOf(label) + after) }

    /** Runs the looper with the clock until [done], [seconds] at most. */
    fun waitFor(seconds: Int, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(50); idle(50) }
    }

    /** Taps the switch that follows [label] in its row, or types [text] into the field that follows it. */
    fun toggle(label: String, text: String? = null) {
        val all = nodes(screen)
        val at = all.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        val next = all.drop(at).first { it.config.getOrNull(if (text == null) SemanticsActions.OnClick else SemanticsActions.SetText) != null }.config
        if (text == null) next[SemanticsActions.OnClick].action!!() else next[SemanticsActions.SetText].action!!(AnnotatedString(text))
        idle(100)
    }

}

class LiveDataExtremesTest : HandOn() {
    @Test fun liveDataShowsEachDrivesMinAndMaxAndTheResetClearsThem() = WifiAdapter(0).use { adapter ->
        connect(adapter)
        click(screen, "Close")
        click(screen, "Live Data")
        fun range() = after("Engine \u00b7 rpm", 2)?.takeIf { it.startsWith("min ") }
            ?.let { Regex("[0-9.]+").findAll(it).map { m -> m.value.toDouble() }.toList() }?.let { it[1] - it[0] }
        waitFor(20) { (range() ?: 0.0) >= 20 }
        val before = range()!!
        assertTrue(before >= 20)
        click(screen, "Reset min and max")
        assertTrue((range() ?: 0.0) < before)
    }

}

class EconomyTripTest : HandOn() {
    @Test fun economyCountsTheTripAndTheTankSizeStepsFromNotSet() = WifiAdapter(0).use { adapter ->
        connect(adapter)
        click(screen, "Close")
        click(screen, "Fuel Economy")
        assertEquals("not set", after("Tank size"))
        // The stand-in car idles 15 s, then pulls away: the trip average needs a hundredth of a gallon.
        waitFor(60) { after("TRIP AVERAGE") != "\u2014" }
        val distance = after("DISTANCE")!!.toDouble()
        val fuel = after("FUEL USED")!!.toDouble()
        assertTrue(distance > 0 && fuel > 0)
        after("INSTANT")!!.toDouble()
        after("TRIP AVERAGE")!!.toDouble()
        waitFor(10) { after("DISTANCE")!!.toDouble() > distance && after("FUEL USED")!!.toDouble() > fuel }
        assertTrue(after("DISTANCE")!!.toDouble() > distance && after("FUEL USED")!!.toDouble() > fuel)
        click(screen, "+")
        assertEquals("0.5 gal", after("Tank size"))
    }

}

class WidgetSnapshotTest : HandOn() {
    /**
     * A widget on the home screen is asked to update, through its declared receiver, as values arrive. Its drawing is a
     * Glance session's, which reads the snapshot once: the widget placed at the start goes live once an update starts its
     * next session, and its tap opens the app; after the disconnect, the system's periodic update has it say when the value was last seen.
     */
    @Test fun theWidgetShowsTheLiveValueThenLastSeen() = WifiAdapter(0).use { adapter ->
        val context = RuntimeEnvironment.getApplication()
        WorkManager.initialize(context, Configuration.Builder().setDefaultProcessName(Application.getProcessName() ?: context.packageName).build())
        val launcher = shadowOf(AppWidgetManager.getInstance(context))
        val provider = ComponentName(context, GaugeWidgetReceiver::class.java)
        fun place() = launcher.createWidget(GaugeWidgetReceiver::class.java, android.R.layout.simple_list_item_1)
            .also { launcher.putWidgetInfo(it, AppWidgetProviderInfo().apply { this.provider = provider; minWidth = 200; minHeight = 100 }) }
        fun widget(v: View?): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { widget(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun look(status: String, id: Int): List<String> { waitFor(90) { status in widget(launcher.getViewFor(id)) }; return widget(launcher.getViewFor(id)) }
        val placed = place()
        connect(adapter)
        assertEquals(adapter.car.rpm(), look("live", placed).firstNotNullOf { it.toDoubleOrNull() }, 300.0)
        (launcher.getViewFor(placed) as ViewGroup).getChildAt(0).performClick() // the card, under the host's frame
        assertEquals(MainActivity::class.java.name, shadowOf(context).nextStartedActivity?.component?.className)
        click(screen, "Disconnect")
        // Eleven minutes on. The system updates the placed widget every 30 minutes (the shortest period it honours; here
        // every 15 s): the first update after its live session has ended starts one that reads the snapshot again.
        val snapshot = File(context.filesDir, "snapshot.json")
        val json = JSONObject(snapshot.readText())
        val at = json.getDouble("at") - 660
        snapshot.writeText(json.put("at", at).toString())
        val info = context.resources.getXml(com.fenmelix.rpmlive.R.xml.gauge_widget_info).apply { while (name != "appwidget-provider") next() }
        assertEquals(1800000, info.getAttributeIntValue("http://schemas.android.com/apk/res/android", "updatePeriodMillis", 0))
        val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(placed))
        val lastSeen = Regex("last seen (\\d+) min ago")
        fun status() = widget(launcher.getViewFor(placed)).lastOrNull().orEmpty()
        var next = 0L
        waitFor(300) {
            if (System.currentTimeMillis() > next) { context.sendBroadcast(update); next = System.currentTimeMillis() + 15_000 }
            lastSeen.matches(status())
        }
        val minutes = lastSeen.matchEntire(status())?.groupValues?.get(1)?.toInt()
        // The session reads the age when it draws: 11 minutes, or more where the wait for it was long.
        assertTrue("$minutes", minutes != null && minutes in 11..((System.currentTimeMillis() / 1000.0 - at) / 60).toInt())
    }
}

class SimulationTest : HandOn() {
    @Test fun withNoCarTheSimulationMovesTheValues() {
        start()
        click(screen, "Live Data")
        idle(1000)
        val first = after("Engine \u00b7 rpm")
        idle(8000)
        assertNotEquals(first, after("Engine \u00b7 rpm"))
        assertTrue(after("Engine \u00b7 rpm")!!.toDouble() > 800)
    }

}

class SpokenWarningTest : HandOn() {
    /** Past the catalog's limits; then, driving, past a red mark set in GAUGES' layout editor: spoken, and silent with speech off. */
    @Test fun aValuePastItsLimitIsSpokenOnce() = WifiAdapter(0).use { adapter ->
        connect(adapter)
        val tts = shadowOf(vm.speech.tts)
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        fun read(channel: String, value: Double) = vm.publish(vm.catalog.findChannel(channel)!!, value)
        read("Engine speed", 2400.0)
        read("Coolant temperature", 119.0)
        read("Coolant temperature", 121.0)
        read("Engine speed", 7200.0)
        assertEquals(listOf("Coolant temperature high. 119.", "Engine speed high. 7200."), tts.spokenTextList)
        click(screen, "Close")
        click(screen, "Gauges")
        idleUntil { "RPM" in texts(screen) }
        click(screen, "Edit")
        click(screen, "RPM")
        click(screen, "Range")
        toggle("RED AT", "2500")
        click(screen, "Save")
        fun drive(second: Double, rpm: (Double) -> Boolean) { adapter.car.driveTo(second); waitFor(10) { rpm(vm.readingFor("Engine speed")!!.value) } }
        drive(22.0) { it > 2600 }
        assertTrue(tts.spokenTextList.toString(), tts.spokenTextList.size == 3 && tts.spokenTextList[2].startsWith("Engine speed high. "))
        click(screen, "\u2039")
        click(screen, "Settings")
        toggle("Spoken warnings")
        drive(0.0) { it < 2400 }
        drive(22.0) { it > 2600 }
        assertEquals(3, tts.spokenTextList.size)
    }
}
