package app.dashboard

import com.fenmelix.rpmlive.Native
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.obd.WifiAdapter

// Pending: moves to src/test/java when LinkIo.kt (initializeCar, through CableCoroutine) is in the build.
/** Wi-Fi: the app reaches the adapter at the address the setting rpmlive.wifi.host names, sets it up and reads the car. */
@RunWith(RobolectricTestRunner::class)
class WifiLinkTest {
    private val log = mutableListOf<String>()

    @Test
    fun connectsSetsUpAndReadsEngineSpeed() = runBlocking {
        WifiAdapter(0).use { adapter ->
            System.setProperty("rpmlive.wifi.host", "127.0.0.1:${adapter.port()}")
            val wifi = WifiTransport()
            assertTrue(wifi.connectAny(log::add).isSuccess)
            AdapterProbe.readVehicleInfo(wifi, log::add)
            assertTrue("0C" in AdapterProbe.scanSupportedPids(wifi, log::add))
            // Decoded as the app does: the payload, then the channel's formula on the bytes after 41 0C.
            val p = Native.INSTANCE.payload(wifi.requestData("010C", 3000).joinToString("\n"))
            val rpm = Native.INSTANCE.decode(Channels.catalog().findChannel("Engine speed")!!.index, p.copyOfRange(2, p.size))
            assertEquals(adapter.car.rpm(), rpm, 30.0)
            wifi.close()
        }
    }

    @Test
    fun nothingListeningAtTheAddressFailsTheConnect() = runBlocking {
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("rpmlive.wifi.host", "127.0.0.1:$port")
        val result = WifiTransport().connectAny(log::add)
        assertEquals("No adapter answered on any known address", result.exceptionOrNull()?.message)
        assertTrue(log.any { it.startsWith("  ConnectException") })
    }
}
