/*
 * Checks the garage screen after a Wi-Fi connect made through HandOn's connect and screen. The
 * connected car must appear with its name and layout sections. Renaming goes through a dialog's
 * text field and Save, and the Forget confirmation must then carry the new name. Confirming
 * removes the car, leaving the empty state.
 */
package app.dashboard

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.fenmelix.rpmlive.Screens.click
import com.fenmelix.rpmlive.Screens.idle
import com.fenmelix.rpmlive.Screens.nodes
import com.fenmelix.rpmlive.Screens.texts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import standin.obd.WifiAdapter

/** GARAGE (job 15): the car connected is remembered with its layout, then renamed and forgotten through its dialogs. */
class GarageTest : HandOn() {
    /**
     * A dialog has its own window, so its texts are not under screen; each call fetches the latest
     * one because rename and forget open separate dialogs.
     */
    private fun dialog() = ShadowDialog.getLatestDialog().window!!.decorView

    @Test fun theConnectedCarIsRememberedRenamedAndForgotten() = WifiAdapter(0).use { adapter ->
        connect(adapter)
        click(screen, "Close")
        click(screen, "Garage")
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("THIS CAR", "Gauges", "Drives", "Subaru", "2021 Subaru")))
        click(screen, "Rename")
        // SetText replaces the field's whole content with the new name.
        nodes(dialog()).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!
            .invoke(AnnotatedString("Track car"))
        idle()
        click(dialog(), "Save")
        assertTrue(texts(screen).toString(), "Track car" in texts(screen))
        click(screen, "Forget")
        // The confirmation title uses the saved name, which shows the rename was kept.
        assertTrue(texts(dialog()).toString(), "Forget Track car?" in texts(dialog()))
        click(dialog(), "Forget")
        assertTrue(texts(screen).toString(), "No cars yet" in texts(screen))
    }
}
