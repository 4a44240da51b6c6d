package app.dashboard

import adapter.BleSession
import android.app.Application
import com.fenmelix.rpmlive.Native
import kotlinx.coroutines.runBlocking
import androidx.glance.appwidget.protobuf.j_2
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.obd.GattAdapter

/** The BLE link: GATT connect, chunked writes and notifications, engine speed read from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class BleLinkTest {
    @Test
    fun bleThroughGattWritesAndNotifications() {
        val app: Application = RuntimeEnvironment.getApplication()
        val adapter = GattAdapter(app, "00:1D:A5:00:00:02")
        val ble = BleSession(app) {}
        assertTrue(runBlocking { ble.connectDevice(adapter.device) }.isSuccess)
        val before = adapter.car.rpm()
        val p = Native.INSTANCE.payload(runBlocking { ble.requestData("010C", 3000) }.joinToString("\n"))
        val rpm = Native.INSTANCE.decode(Channels.catalog().findChannel("Engine speed")!!.index, p.copyOfRange(2, p.size))
        // The simulated engine moves on while the request is under way.
        assertTrue("$rpm", rpm in minOf(before, adapter.car.rpm()) - 30..maxOf(before, adapter.car.rpm()) + 30)
    }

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
