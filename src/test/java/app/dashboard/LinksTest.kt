package app.dashboard

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothProfile
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.fenmelix.rpmlive.MainActivity
import com.fenmelix.rpmlive.Screens.click
import com.fenmelix.rpmlive.Screens.idle
import com.fenmelix.rpmlive.Screens.texts
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.obd.GattAdapter
import standin.obd.RfcommAdapter
import standin.obd.SimulatedCar
import standin.obd.UsbCable

/** Each link from the adapter sheet's own rows (HOME's Connect opens it) to live engine speed in the view model. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp", shadows = [UsbCable.Manager::class, UsbCable.Connection::class])
class LinksTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var vm: CarViewModel
    private lateinit var screen: View

    /** Starts the app with Bluetooth allowed and taps HOME's Connect. */
    private fun openSheet() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        vm = ViewModelProvider(activity)[CarViewModel::class.java]
        screen = activity.window.decorView
        idle()
        click(screen, "Connect")
    }

    /** From no readings, runs the main looper in step with the clock until the view model shows engine speed near the car's, and the sheet shows the link up. */
    private fun assertEngineSpeed(car: SimulatedCar) {
        val end = System.currentTimeMillis() + 20_000
        vm.readings.clear(); vm.latestReadings.clear()
        while (vm.latestReadings["Engine speed"] == null && System.currentTimeMillis() < end) { idle(10); Thread.sleep(10) }
        assertEquals(vm.logger.lines.takeLast(8).joinToString("\n"), car.rpm(), vm.latestReadings["Engine speed"]?.value ?: 0.0, 300.0)
        idle()
        assertTrue(texts(screen).toString(), texts(screen).any { it.startsWith("Connected \u2014") })
    }

    /**
     * One run, as a user would: the paired adapter's row; then a scan finds the BLE adapter, whose learned 2-byte limit
     * (adapter-memory) keeps every poll to one PID, and when it drops the link the reconnect loop brings it back after its
     * first back-off; then the cable's row (permission broadcast, the chip's set-up). Disconnect ends each.
     */
    @Test
    fun eachLinkFromTheAdapterSheet() {
        val uuid = UUID.randomUUID()
        System.setProperty("rpmlive.rfcomm.uuid", uuid.toString())
        val classic = RfcommAdapter(app, "00:1D:A5:00:00:01", uuid)
        val ble = GattAdapter(app, "00:1D:A5:00:00:02")
        app.getSharedPreferences("adapter-memory", 0).edit().putString("limit.00:1D:A5:00:00:02", "2").commit()
        val cable = UsbCable(app)
        openSheet()
        click(screen, "OBDII")
        assertEngineSpeed(classic.car)
        click(screen, "Disconnect")

        click(screen, "Scan for BLE adapters")
        ble.advertise(app)
        idle(12_000)
        click(screen, "OBDBLE")
        assertEngineSpeed(ble.car)
        assertTrue(vm.logger.lines.none { it.endsWith("reconnect attempt 1") })
        shadowOf(ble.device).simulateGattConnectionChange(0, BluetoothProfile.STATE_DISCONNECTED)
        assertEngineSpeed(ble.car)
        assertTrue(vm.logger.lines.any { it.endsWith("reconnect attempt 1") })
        click(screen, "Disconnect")

        click(screen, "OBD cable")
        assertEngineSpeed(cable.car)
    }
}
