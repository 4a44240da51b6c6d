package app.dashboard

import adapter.BleSession
import android.app.Application
import com.fenmelix.rpmlive.Native
import kotlinx.coroutines.runBlocking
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
}
