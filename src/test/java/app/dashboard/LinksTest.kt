package app.dashboard

// Waits in src/test/pending until BluetoothTransport and UsbObdAdapter are in the build; then it
// moves to src/test/java/app/dashboard.

import android.app.Application
import android.os.Looper
import com.fenmelix.rpmlive.Native
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.obd.RfcommAdapter
import standin.obd.SimulatedCar
import standin.obd.UsbCable

/** Each link the app reaches the adapter over, from its own connect to engine speed read from the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [UsbCable.Manager::class, UsbCable.Connection::class])
class LinksTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** Asks for PID 0C and decodes the reply the way the app does: payload, then the channel's formula. */
    private fun assertEngineSpeed(car: SimulatedCar, request: suspend (String) -> List<String>) {
        val before = car.rpm()
        val p = Native.INSTANCE.payload(runBlocking { request("010C") }.joinToString("\n"))
        val rpm = Native.INSTANCE.decode(Channels.catalog().findChannel("Engine speed")!!.index, p.copyOfRange(2, p.size))
        // The simulated engine moves on while the request is under way.
        assertTrue("$rpm", rpm in minOf(before, car.rpm()) - 30..maxOf(before, car.rpm()) + 30)
    }

    @Test
    fun classicBluetoothThroughTheRfcommSocket() {
        val uuid = UUID.randomUUID()
        System.setProperty("rpmlive.rfcomm.uuid", uuid.toString())
        val adapter = RfcommAdapter(app, "00:1D:A5:00:00:01", uuid)
        val bt = BluetoothTransport()
        assertTrue(runBlocking { bt.connectDevice(adapter.device) }.isSuccess)
        assertEngineSpeed(adapter.car) { bt.requestData(it, 3000) }
    }

    @Test
    fun usbCableAfterThePermissionBroadcast() {
        val cable = UsbCable(app)
        val usb = UsbObdAdapter(app)
        val opened = CoroutineScope(Dispatchers.IO).async { usb.openDevice(cable.device) }
        // The permission answer is a broadcast, delivered on the main looper.
        while (!opened.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        assertTrue(runBlocking { opened.await() }.isSuccess)
        assertEngineSpeed(cable.car) { usb.requestData(it, 3000) }
    }
}
