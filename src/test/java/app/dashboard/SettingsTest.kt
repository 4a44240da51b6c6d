package app.dashboard

import android.view.WindowManager
import com.fenmelix.rpmlive.Screens.click
import com.fenmelix.rpmlive.Screens.texts
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** SETTINGS (job 28): keep the screen awake holds the window on, speech goes off, "Gauge colour" opens APPEARANCE. */
class SettingsTest : HandOn() {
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
