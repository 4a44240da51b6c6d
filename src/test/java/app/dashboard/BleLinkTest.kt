package app.dashboard

import adapter.BleSession
import android.app.Application
import kotlinx.coroutines.runBlocking
import androidx.glance.appwidget.protobuf.j_2
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.obd.GattAdapter

/** The BLE link's learned limits (adapter-memory); the link from connect to engine speed is in LinksTest. */
@RunWith(RobolectricTestRunner::class)
class BleLinkTest {
    @Test
    fun aLearnedByteLimitRefusesLongerRequestsBeforeWriting() {
        val app: Application = RuntimeEnvironment.getApplication()
        val adapter = GattAdapter(app, "00:1D:A5:00:00:03")
        app.getSharedPreferences("adapter-memory", 0).edit().putString("limit.00:1D:A5:00:00:03", "2").commit()
        val ble = BleSession(app) {}
        assertTrue(runBlocking { ble.connectDevice(adapter.device) }.isSuccess)
        assertThrows(j_2::class.java) { runBlocking { ble.requestData("010C0D", 3000) } }
        // A request within the limit still goes out and is answered.
        assertTrue(runBlocking { ble.requestData("010C", 3000) }.isNotEmpty())
    }
}
