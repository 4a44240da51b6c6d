package app.dashboard

import android.content.Intent
import android.net.Uri
import android.view.View
import com.fenmelix.rpmlive.Screens.click
import com.fenmelix.rpmlive.Screens.connectedOverWifi
import com.fenmelix.rpmlive.Screens.idleUntil
import com.fenmelix.rpmlive.Screens.texts
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.obd.WifiAdapter

/** The Subaru's SSM2 reads from the app's start, connected over Wi-Fi to the stand-in: LIVE_DATA, KNOCK_MAP, SWEEP. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class Ssm2Test {
    private lateinit var vm: CarViewModel
    private lateinit var screen: View

    /** Starts the app, connects over Wi-Fi from HOME and closes the adapter sheet once the SSM2 channels are read. */
    private fun connect() {
        connectedOverWifi(adapter).let { screen = it.first; vm = it.second }
        idleUntil { vm.readingFor("Battery voltage") != null }
        click(screen, "Close")
    }

    /** Runs the looper until the screen shows a text that [ok] accepts, and gives that text. */
    private fun shown(ok: (String) -> Boolean): String {
        idleUntil { texts(screen).any(ok) }
        return texts(screen).firstOrNull(ok) ?: error("not shown: ${texts(screen)}\n${vm.logger.lines.takeLast(6)}")
    }

    companion object {
        /** One adapter for the class: the app reconnects to the adapter it used last. */
        private val adapter = WifiAdapter(0)
        @JvmStatic @AfterClass fun close() = adapter.close()
    }

    @Test fun liveDataShowsTheSsm2Values() {
        connect()
        click(screen, "Live Data")
        val t = texts(screen)
        assertEquals(t.toString(), 14.1, t[t.indexOf("Subaru \u00b7 V") + 1].filter { it.isDigit() || it == '.' }.toDouble(), 0.2)
    }

    @Test fun knockMapFillsAsTheCarDrivesAndResets() {
        connect()
        click(screen, "Diagnostics")
        click(screen, "Knock map")
        shown { it.endsWith(" samples") && it != "0 samples" }
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("-10", "-5", "0", "3", "18")))
        assertTrue(texts(screen).toString(), texts(screen).any { it.contains("cells visited") })
        vm.stopPolling() // no new sample lands between the reset and the look
        click(screen, "Reset the map")
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("0 samples", "Nothing recorded yet. This fills in as you drive.")))
    }

    @Test fun sweepListsWhatMovedAndWatchesTheShortlistIntoASentReport() {
        connect()
        click(screen, "Diagnostics")
        click(screen, "ECU parameter sweep")
        click(screen, "Read the baseline")
        shown { it.startsWith("Baseline read (") }
        click(screen, "Read again")
        shown { it.endsWith(" addresses moved") }
        click(screen, shown { it.startsWith("Watch shortlist (") })
        for (mark in listOf("Idle", "Rev", "Blip")) {
            shown { it.startsWith("WATCHING \u00b7 ") && !it.startsWith("WATCHING \u00b7 0 ") }
            click(screen, mark)
        }
        click(screen, "Stop watching")
        click(screen, shown { it == "Send" })
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val report = RuntimeEnvironment.getApplication().contentResolver.openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!)!!.reader().readText()
        assertTrue(report, listOf("idle", "rev", "blip").all { Regex("# MARK \\d+ $it\n").containsMatchIn(report) })
        // A watched address's values: which ones moved between the two reads depends on when each was read.
        assertTrue(report, Regex("\\d+ 0000[0-9A-F]{2} \\d+\n").containsMatchIn(report))
    }
}
