package app.dashboard

import android.content.Intent
import android.net.Uri
import com.fenmelix.rpmlive.Screens.click
import com.fenmelix.rpmlive.Screens.connectedOverWifi
import com.fenmelix.rpmlive.Screens.idleUntil
import com.fenmelix.rpmlive.Screens.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.obd.WifiAdapter

/** CAN_BUS from the app's start over Wi-Fi: Listen hears every id and the engine speed on id 140; Stop hands the link back to polling; the capture is sent. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BusMonitorTest {
    @Test fun listenThenStopKeepsTheLinkAndSendsTheCapture() = WifiAdapter(0).use { adapter ->
        val (screen, vm) = connectedOverWifi(adapter)
        click(screen, "Close")
        click(screen, "Diagnostics")
        click(screen, "CAN bus")
        click(screen, "Listen")
        // The first pattern needs at least two digits with a non-zero lead, so "124 frames · 3
        // identifiers" passes but "7 frames · 3 identifiers" keeps the wait going; the second
        // pattern needs a line for id 140.
        idleUntil { texts(screen).any { it.matches(Regex("[1-9]\\d+ frames · 3 identifiers")) } && texts(screen).any { it.matches(Regex("\\d+ frames from id 140.*")) } }
        // Only digits are kept, so a line such as "2,150 rpm" gives 2150; a line with no digits
        // gives -1.0, which fails the 300 rpm tolerance.
        val heard = texts(screen).first { it.endsWith(" rpm") }.filter { it.isDigit() }.toDoubleOrNull() ?: -1.0
        assertEquals(adapter.car.rpm(), heard, 300.0)
        val frames = texts(screen).first { it.endsWith(" identifiers") }.substringBefore(" ").toInt()
        val from140 = texts(screen).first { it.contains(" frames from id 140") }.substringBefore(" ").toInt()
        // Id 140 must be heard at least once but must not be every frame, since three identifiers
        // are on the bus.
        assertTrue("$from140 of $frames", from140 in 1 until frames)
        click(screen, "Stop")
        val before = vm.readingFor("Engine speed")
        // The check is by identity, so a new reading object ends the wait even when the rpm value
        // is unchanged.
        idleUntil { vm.readingFor("Engine speed") !== before }
        click(screen, "Send the capture")
        // Taps the back arrow at most three times, stopping once the home screen's "Performance
        // instruments" shows.
        repeat(3) { if ("Performance instruments" !in texts(screen)) click(screen, "\u2039") }
        click(screen, "Live Data")
        // Reads the text just after the "Engine · rpm" label and keeps digits and dots.
        val shown = texts(screen).let { it[it.indexOf("Engine \u00b7 rpm") + 1] }.filter { it.isDigit() || it == '.' }.toDouble()
        assertEquals(adapter.car.rpm(), shown, 300.0)
        // No reconnect or failure line shows that Stop returned the link without dropping it.
        assertTrue(vm.logger.lines.toString(), vm.logger.lines.none { "Reconnecting" in it || "FAILED" in it })
        val sent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val capture = RuntimeEnvironment.getApplication().contentResolver.openInputStream(sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!)!!.reader().readLines()
        // Every frame counted on screen must appear as a capture line, and the lines with id 140
        // after a timestamp must be at least from140.
        assertTrue(capture.take(3).toString(), capture.size >= frames && capture.count { Regex("[\\d.]+ 140.*").matches(it) } >= from140)
    }
}
