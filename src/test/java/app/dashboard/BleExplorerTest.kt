package app.dashboard

// Waits in src/test/pending until BleScanner, DeviceConnector, GattHandler and GattDiscoveryTask are in the
// build (they compile in the probe; LapUtilsKt and CarViewModel hold them out); then it moves to
// src/test/java/app/dashboard.

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.obd.GattAdapter

/** BLE_EXPLORER: connecting to a heard device lists its services and characteristics with their properties. */
@RunWith(RobolectricTestRunner::class)
class BleExplorerTest {
    @Test
    fun connectingListsServicesAndCharacteristics() {
        val app = RuntimeEnvironment.getApplication()
        GattAdapter(app, "00:1D:A5:00:00:04")
        val scanner = BleScanner(app)
        DeviceConnector(scanner, Sighting("00:1D:A5:00:00:04", "OBDBLE", -50, null, 0, 1, emptyList<String>())).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1 services. Listening.", scanner.statusMessage.value)
        assertTrue(scanner.writeQueue.toString(), scanner.writeQueue.containsAll(listOf("service FFF0", "  char FFF1 [notify]", "  char FFF2 [write,writeNR]")))
    }
}
