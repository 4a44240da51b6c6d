/*
 * Starts the app, connects over Wi-Fi to a local adapter and opens a Diagnostics screen by its
 * title. It then takes the data-log and event screens through recording, sharing and deleting.
 * open clears state that outlives each test's application before it builds the activity. sharedCsv
 * reads back the file handed to the last share sheet through the activity's ContentResolver, and
 * dialog gives the newest dialog's view so that its own buttons are tapped.
 */
package app.dashboard

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.fenmelix.rpmlive.MainActivity
import com.fenmelix.rpmlive.Native
import com.fenmelix.rpmlive.Screens.click
import com.fenmelix.rpmlive.Screens.idle
import com.fenmelix.rpmlive.Screens.idleUntil
import com.fenmelix.rpmlive.Screens.texts
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.obd.WifiAdapter

/** LOGS and EVENTS from the app's start, connected over Wi-Fi to the stand-in car. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RecordingScreensTest {
    private lateinit var activity: MainActivity
    private lateinit var screen: View

    /**
     * The property and the resets come before the activity is built, so the new app starts from
     * them; the wait for engine speed keeps the sheet open until the link reads.
     */
    private fun open(adapter: WifiAdapter, title: String) {
        System.setProperty("rpmlive.wifi.host", "127.0.0.1:${adapter.port()}")
        // The core keeps the last test's adapter (adapter.last), which Connect would try first.
        Native.INSTANCE.setPrefString("adapter.last", null)
        // Statics keep the first test's application and files: the view models' factory and FileProvider's roots.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity)[CarViewModel::class.java]
        screen = activity.window.decorView
        idle()
        click(screen, "Connect")
        click(screen, "Connect over Wi-Fi")
        idleUntil { vm.readingFor("Engine speed") != null }
        click(screen, "Close")
        click(screen, "Diagnostics")
        click(screen, title)
    }

    /** The file of the last share sheet, which must be offered as a CSV: its name and its lines. */
    private fun sharedCsv(): Pair<String?, List<String>> {
        // The started activity is the chooser: the send intent rides in its EXTRA_INTENT, and the
        // send intent's EXTRA_STREAM holds the content URI that is read back here.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("text/csv", send.type)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        return uri.lastPathSegment to activity.contentResolver.openInputStream(uri)!!.reader().readLines()
    }

    /**
     * Taps go to this view so the dialog's Delete, Clear or Cancel is hit, not a control of the
     * same name on the screen behind.
     */
    private fun dialog() = ShadowDialog.getLatestDialog().window!!.decorView

    @Test fun logsCountRowsWhileRecordingAndSendAndDeleteRecordings() = WifiAdapter(0).use { adapter ->
        open(adapter, "Data logs")
        // The number before the first text ending in rows, or -1 while none shows, so the waits
        // below hold until a count appears.
        fun rows() = texts(screen).firstOrNull { it.endsWith(" rows") }?.substringBefore(" ")?.toInt() ?: -1
        click(screen, "Start recording")
        idleUntil { rows() >= 2 }
        val early = rows()
        // A second, larger count shows the rows still grow while recording.
        idleUntil { rows() > early }
        assertTrue("$early then ${rows()}", early >= 2 && rows() > early)
        click(screen, "Stop recording")
        Thread.sleep(1000) // the file names carry the second
        click(screen, "Start recording")
        idleUntil { rows() >= 2 }
        click(screen, "Stop recording")
        // Two recordings, newest first: listed[0] is the one just stopped, and the first Delete
        // removes it.
        val listed = texts(screen).filter { it.startsWith("log-") }
        assertEquals(listed.toString(), 2, listed.size)
        // The last rows line belongs to the older recording, so its count must match the data
        // lines of the CSV sent later.
        val olderRows = texts(screen).last { it.contains(" rows \u00b7 ") }.substringBefore(" ").toInt()
        click(screen, "Delete") // the newest
        click(dialog(), "Delete")
        assertEquals(listOf(listed[1]), texts(screen).filter { it.startsWith("log-") })
        assertTrue(!File(activity.filesDir, listed[0]).exists())
        click(screen, "Send")
        val (name, lines) = sharedCsv()
        assertEquals(listed[1], name)
        // Only lines that start with a digit count as rows.
        assertEquals(olderRows, lines.count { it.first().isDigit() })
    }

    @Test fun eventsKeepMomentsSendOneAndClearOnlyWhenConfirmed() = WifiAdapter(0).use { adapter ->
        open(adapter, "Recorded events")
        // Each pass waits up to about 30 s for the nth SEND before the next moment is kept.
        for (n in 1..2) {
            click(screen, "Keep this moment")
            // A kept moment's file is written once the 10 s (wall clock) after it are in.
            for (i in 0 until 300) { if (texts(screen).count { it == "SEND" } == n) break; Thread.sleep(100); idle(50) }
        }
        assertEquals(texts(screen).toString(), 2, texts(screen).count { it == "Kept by hand" })
        assertTrue(texts(screen).contains("2 recorded"))
        click(screen, "SEND")
        assertTrue(sharedCsv().let { (name, lines) -> name!!.endsWith(".csv") && lines.any { Regex("[\\d.]+,Engine speed,[\\d.]+").matches(it) } })
        click(screen, "Clear the list")
        // Cancel must leave both events in place; only Clear empties the list.
        click(dialog(), "Cancel")
        assertTrue(texts(screen).contains("2 recorded"))
        click(screen, "Clear the list")
        click(dialog(), "Clear")
        assertTrue(texts(screen).contains("0 recorded"))
    }
}
