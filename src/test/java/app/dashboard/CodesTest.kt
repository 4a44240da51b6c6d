package app.dashboard

import app.ui.col
import com.fenmelix.rpmlive.Screens.click
import com.fenmelix.rpmlive.Screens.color
import com.fenmelix.rpmlive.Screens.connectedOverWifi
import com.fenmelix.rpmlive.Screens.idleUntil
import com.fenmelix.rpmlive.Screens.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.obd.WifiAdapter

/** CODES from the app's start, connected to the stand-in: the codes with their meaning, readiness and MIL; a clear refused while the car moves, then done at a standstill and verified. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CodesTest {
    @Test fun readCodesThenClearOnlyWhenStationary() = WifiAdapter(0).use { adapter ->
        val (screen, vm) = connectedOverWifi(adapter)
        click(screen, "Close")
        click(screen, "Diagnostics")
        click(screen, "Codes & readiness")
        click(screen, "Read codes")
        // Reading is asynchronous; the report being set is the signal that the screen has the
        // codes.
        idleUntil { vm.codeReport.value != null }
        var shown = texts(screen)
        assertTrue(shown.toString(), shown.containsAll(listOf("P0171", "System Too Lean (Bank 1)", "P0420",
            "Catalyst System Efficiency Below Threshold (Bank 1)", "P0300", "Random/Multiple Cylinder Misfire Detected", "Evaporative system")))
        // A row's value is the text right after its label in the semantics order.
        assertEquals("ON", shown[shown.indexOf("Check engine light") + 1])
        // Both rows use the palette's ordinary text colour even with the light on.
        assertTrue(listOf("Check engine light", "Evaporative system").all { color(screen, it) == col(Palette().text) })

        // Driving: the snapshot and the panel come first, then the stationary check refuses the clear.
        adapter.car.driveTo(30.0)
        // The ellipsis entry opens the confirmation; the wait on isBusy lets the snapshot and
        // panel load before it is read.
        click(screen, "Clear emissions codes\u2026")
        idleUntil { !vm.isBusy() }
        assertTrue("CLEARING WILL ERASE, RIGHT NOW" in texts(screen))
        click(screen, "Clear emissions codes")
        // The refusal arrives as a status line, not as a change to the report.
        idleUntil { vm.statusLine.value != null }
        assertTrue(vm.statusLine.value!!, vm.statusLine.value!!.startsWith("Refused: the car must be stationary"))

        adapter.car.driveTo(0.0)
        click(screen, "Clear emissions codes\u2026")
        idleUntil { !vm.isBusy() }
        click(screen, "Clear emissions codes")
        // A null report or a non-empty stored list both keep the wait going.
        idleUntil { vm.codeReport.value?.stored?.isEmpty() == true }
        shown = texts(screen)
        assertTrue(shown.toString(), shown.containsAll(listOf("None stored.", "None pending.",
            "Cleared. 1 permanent code stays until the car has driven enough to prove the fault gone: P0420")))
        // After the clear the value reads "off" in lower case, unlike the earlier "ON".
        assertEquals("off", shown[shown.indexOf("Check engine light") + 1])
    }
}
