package app.dashboard

import android.content.Intent
import android.net.Uri
import android.view.View
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import app.ui.col
import com.fenmelix.rpmlive.Native
import com.fenmelix.rpmlive.Screens.click
import com.fenmelix.rpmlive.Screens.color
import com.fenmelix.rpmlive.Screens.idle
import com.fenmelix.rpmlive.Screens.nodes
import com.fenmelix.rpmlive.Screens.connectedOverWifi
import com.fenmelix.rpmlive.Screens.idleUntil
import com.fenmelix.rpmlive.Screens.texts
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import kotlin.math.abs
import standin.obd.WifiAdapter

/** The Subaru's SSM2 reads from the app's start, connected over Wi-Fi to the stand-in: LIVE_DATA, KNOCK_MAP, SWEEP. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        // The cells visited without knock, under 25 visits (a cell driven at full throttle knocks on every visit).
        fun faint() = (0 until 12 * 9).filter { i -> Native.INSTANCE.knockCell(vm.knockHandle, 11 - i / 9, i % 9, 0).let { it >= 1 && it < 25 } &&
            Native.INSTANCE.knockCell(vm.knockHandle, 11 - i / 9, i % 9, 1) == 0.0 }
        idleUntil(3000) { faint().isNotEmpty() }
        shown { it.contains(" cells visited.") || it.contains(" visits, up to ") }
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("-10", "-5", "0", "3", "18")))
        vm.stopPolling() // no new sample lands between the reset and the look
        idle()
        // Cells as the legend: no knock in the accent, faint under 25 visits; a tapped cell's title in the text colour.
        val p = Palette()
        val cells = nodes(screen).filter { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config && it.children.isEmpty() }
        val shot = screen.rootView.let { v -> Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) } }
        val want = col(p.accent).copy(alpha = 0.4f).compositeOver(col(p.card)).toArgb()
        val faint = faint()
        for (i in faint) {
            val px = cells[i].boundsInWindow.center.let { shot.getPixel(it.x.toInt(), it.y.toInt()) }
            assertTrue("${px.toUInt().toString(16)} $i", listOf(0, 8, 16).all { abs((px shr it and 255) - (want shr it and 255)) <= 2 })
        }
        assertTrue(faint.isNotEmpty())
        cells[0].config[SemanticsActions.OnClick].action!!()
        assertEquals(col(p.text), color(screen, shown { it.endsWith(" psi") }))
        click(screen, "Reset the map")
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("0 samples", "Nothing recorded yet. This fills in as you drive.")))
    }

    /** The page's last frames run before the next test's app starts, also after a failed test. */
    @After fun settle() = idle(1000)

    @Test fun sweepListsWhatMovedAndWatchesTheShortlistIntoASentReport() {
        connect()
        click(screen, "Diagnostics")
        click(screen, "ECU parameter sweep")
        click(screen, "Read the baseline")
        shown { it.startsWith("Baseline read (") }
        click(screen, "Read again")
        shown { it.endsWith(" addresses moved") }
        shown { it.matches(Regex("\\d+ \u2192 \\d+  \\([+-]\\d+\\)")) }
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
