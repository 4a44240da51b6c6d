package app.dashboard

import android.app.Application
import android.bluetooth.BluetoothProfile
import android.os.Looper
import java.time.Duration
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.obd.GattAdapter
import standin.obd.RfcommAdapter
import standin.obd.SimulatedCar
import standin.obd.UsbCable

/** Each link from the app's own connect action to live engine speed in the view model. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [UsbCable.Manager::class, UsbCable.Connection::class])
class LinksTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val vm = CarViewModel(app)

    /** Runs the main looper in step with the clock until the view model shows engine speed near the car's. */
    private fun assertEngineSpeed(car: SimulatedCar) {
        val end = System.currentTimeMillis() + 20_000
        while (vm.readings["Engine speed"] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10)
        }
        assertEquals(vm.logger.lines.takeLast(8).joinToString("\n"), car.rpm(), vm.latestReadings["Engine speed"]?.value ?: 0.0, 300.0)
    }

    @Test
    fun classicBluetooth() {
        val uuid = UUID.randomUUID()
        System.setProperty("rpmlive.rfcomm.uuid", uuid.toString())
        val adapter = RfcommAdapter(app, "00:1D:A5:00:00:01", uuid)
        vm.connectDevice(adapter.device, false)
        assertEngineSpeed(adapter.car)
    }

    /**
     * A learned 2-byte limit (adapter-memory) keeps every poll to one PID, and the car still reads;
     * when the adapter drops the link, the reconnect loop brings it back after its first back-off.
     */
    @Test
    fun bleWithALearnedLimitAndAReconnect() {
        val adapter = GattAdapter(app, "00:1D:A5:00:00:02")
        app.getSharedPreferences("adapter-memory", 0).edit().putString("limit.00:1D:A5:00:00:02", "2").commit()
        vm.connectDevice(adapter.device, true)
        assertEngineSpeed(adapter.car)
        vm.readings.clear(); vm.latestReadings.clear()
        shadowOf(adapter.device).simulateGattConnectionChange(0, BluetoothProfile.STATE_DISCONNECTED)
        assertEngineSpeed(adapter.car)
        assertTrue(vm.logger.lines.any { it.endsWith("reconnect attempt 1") })
    }

    /** The device row's USB connect: the permission broadcast, the chip's set-up, then the same set-up as every adapter. */
    @Test
    fun usbCable() {
        val cable = UsbCable(app)
        ActionRunnable(7, vm, cable.device).a()
        assertEngineSpeed(cable.car)
    }
}
