package app.dashboard

import android.Manifest
import android.content.Intent
import android.net.Uri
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.obd.GattAdapter
import standin.obd.RadarDetector

/**
 * BLE_EXPLORER from the app's start: recording scans, the table lists the stand-in adapter, its row connects and
 * shows the FFF0 service and its characteristics; the capture holds the mark, the read and the notifications, and
 * Send hands it to the share sheet; another device in the table links at one tap.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp")
class BleExplorerTest {
    @Test
    fun tableConnectsListsServicesAndTheCaptureIsSent() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val ble = GattAdapter(app, "00:1D:A5:00:00:04")
        val other = RadarDetector(app, "00:1D:A5:00:00:07")
        ble.send("ATI\r") // what it last said (its banner) is what FFF1 reads
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        idle()
        click(screen, "Diagnostics")
        click(screen, "BLE explorer")
        click(screen, "Record everything")
        ble.advertise(app)
        other.advertise(app)
        idle()
        click(screen, "launch")
        click(screen, "OBDBLE")
        idleUntil { "  char FFF2 [write,writeNR]" in texts(screen) }
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Connected to OBDBLE", "service FFF0", "  char FFF1 [read,notify]")))
        ble.send("ATRV\r")
        click(screen, "Stop recording")
        click(screen, "Send")
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val log = app.contentResolver.openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!)!!.reader().readText()
        // The mark, the subscription, FFF1's read (ELM327 in hex) and a notification (the echoed ATRV).
        for (line in listOf(Regex("SEEN:OBDBLE"), Regex("#_MARK launch"), Regex("SUBSCRIBED_FFF1 status=0"),
            Regex("READ_FFF1 \\w*454C4D333237"), Regex("NOTIFY_FFF1 415452560D"))) assertTrue(log, line.containsMatchIn(log))
        click(screen, "UNIDEN R7") // another device, at one tap
        idleUntil { "Connected to UNIDEN R7" in texts(screen) }
        assertTrue(texts(screen).toString(), "Connected to UNIDEN R7" in texts(screen))
    }
}
