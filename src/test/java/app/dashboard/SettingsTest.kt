package app.dashboard

import android.view.WindowManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fenmelix.rpmlive.Screens.click
import com.fenmelix.rpmlive.Screens.idle
import com.fenmelix.rpmlive.Screens.nodes
import com.fenmelix.rpmlive.Screens.texts
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** SETTINGS (job 28): keep the screen awake holds the window on, speech goes off, "Gauge colour" opens APPEARANCE. */
class SettingsTest : HandOn() {
    /** Taps the switch that follows [label] in its row. */
    private fun toggle(label: String) {
        val all = nodes(screen)
        val at = all.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        all.drop(at).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        idle(100)
    }

    @Test fun keepAwakeSpeechAndGaugeColour() {
        start()
        click(screen, "Settings")
        toggle("Keep the screen awake")
        assertTrue((screen.layoutParams as WindowManager.LayoutParams).flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        toggle("Spoken warnings")
        assertFalse(vm.speech.isEnabled())
        click(screen, "Gauge colour")
        assertTrue(texts(screen).toString(), "Choose badge" in texts(screen))
    }
}
