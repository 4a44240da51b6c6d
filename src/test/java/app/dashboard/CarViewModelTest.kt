package app.dashboard

import android.bluetooth.BluetoothManager
import android.content.Context
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Waits in src/test/pending until CarViewModel is in the build (its closure needs the adapters);
 * then it moves to src/test/java.
 */
@RunWith(RobolectricTestRunner::class)
class CarViewModelTest {
    /** A Bluetooth connect whose serial link does not open says why and stops connecting. */
    @Test
    fun failedLinkReportsWhyAndStopsConnecting() {
        val app = RuntimeEnvironment.getApplication()
        val vm = CarViewModel(app)
        val device = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.getRemoteDevice("00:11:22:33:44:55")
        vm.transport = WifiTransport()
        vm.setConnecting(true)
        runBlocking { bluetoothConnectCoroutine(vm, device, false) }
        assertEquals("Could not open a serial link: WiFi adapters are reached by address, not by pairing", vm.statusText.value)
        assertFalse(vm.isConnecting())
    }
}
