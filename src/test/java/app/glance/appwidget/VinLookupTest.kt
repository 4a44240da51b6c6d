package app.glance.appwidget

import androidx.lifecycle.ViewModelProvider
import app.dashboard.CarViewModel
import com.fenmelix.rpmlive.MainActivity
import com.fenmelix.rpmlive.Native
import com.fenmelix.rpmlive.Screens.click
import com.fenmelix.rpmlive.Screens.idle
import com.fenmelix.rpmlive.Screens.idleUntil
import com.fenmelix.rpmlive.Screens.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.obd.WifiAdapter
import standin.vpic.VpicServer

/**
 * ADAPTER from the app's start, connected to the stand-in: the online lookup's consent prompt ("Not now" is kept, the next
 * visit does not ask and "Ask me again" does; "Look it up" with the vPIC stand-in stopped shows the failure, and after
 * "Ask me again" names the car on the same screen) and the self-tests' results; the security gateway the core names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class VinLookupTest {
    @Test fun adapterScreenAsksLooksUpAndListsSelfTests() = WifiAdapter(0).use { adapter ->
        System.setProperty("rpmlive.wifi.host", "127.0.0.1:${adapter.port()}")
        VpicServer(0).use { System.setProperty("rpmlive.vpic.url", it.url()) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity as androidx.lifecycle.ViewModelStoreOwner)[CarViewModel::class.java]
        val screen = activity.window.decorView
        fun prompt() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        idle()
        click(screen, "Connect")
        click(screen, "Connect over Wi-Fi")
        idleUntil { vm.isConnected && vm.vin() != null }
        click(screen, "Close")
        click(screen, "Adapter")
        idleUntil { prompt() != null }
        assertTrue(texts(prompt()!!).toString(), "Identify this car online?" in texts(prompt()!!))
        click(prompt()!!, "Not now")
        assertTrue(texts(screen).toString(), prompt() == null && texts(screen).containsAll(listOf("Declined for this car", "T1 Subaru voltage check",
            "SSM2 ECU identification", "ECU ID 4B12785407, 48 capability bytes")) && texts(screen).any { it.endsWith("OBD-II \u2014 they agree") })
        click(screen, "\u2039")
        click(screen, "Adapter & self-tests")
        assertTrue(texts(screen).toString(), prompt() == null && "Declined for this car" in texts(screen))
        click(screen, "Ask me again")
        click(prompt()!!, "Look it up")
        idleUntil { texts(screen).any { it.startsWith("The online lookup got no answer") } }
        assertTrue(texts(screen).toString(), texts(screen).any { it.startsWith("The online lookup got no answer") })
        VpicServer(0).use { server ->
            System.setProperty("rpmlive.vpic.url", server.url())
            click(screen, "Ask me again")
            click(prompt()!!, "Look it up")
            idleUntil { "2021 Subaru WRX" in texts(screen) }
            assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("2021 Subaru WRX", "2.0 L 4-cylinder, Gasoline", "Allowed for this car")))
        }
    }

    /** The core names a security gateway for the FCA makes from model year 2018, with clearing refused; none for the others. */
    @Test fun gatewayFromModelYear2018() {
        val core = Native.INSTANCE
        assertEquals("0", core.securityGateway("1C4RJFAG5KC123456")?.split("\t")?.get(4))
        assertNull(core.securityGateway("1C4RJFAG5HC123456"))
        assertNull(core.securityGateway("JF1VA1E64M9804217"))
    }
}
