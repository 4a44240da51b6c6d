package app.dashboard

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.ui.col
import com.fenmelix.rpmlive.MainActivity
import com.fenmelix.rpmlive.Screens.click
import com.fenmelix.rpmlive.Screens.idle
import com.fenmelix.rpmlive.Screens.idleUntil
import com.fenmelix.rpmlive.Screens.nodes
import com.fenmelix.rpmlive.Screens.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.obd.RadarDetector

/** RADAR from the app's start: FIND is offered again after a scan that found nothing, then connects to the stand-in detector; its alerts show with their bars, are spoken once each, and PUT DOWN clears them. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RadarTest {
    private val clear = "Clear \u2014 nothing in range."

    @Test
    fun alertsShowTheirBarsAreSpokenOnceAndGoOnPutDown() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val detector = RadarDetector(app, "00:1D:A5:00:00:07")
        detector.detect(3, 2, 0, 33.8)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity)[CarViewModel::class.java]
        val tts = shadowOf(vm.speech.tts)
        tts.onInitListener.onInit(TextToSpeech.SUCCESS) // the speech engine is ready
        val screen = activity.window.decorView
        idle()
        click(screen, "Diagnostics")
        click(screen, "Radar")
        click(screen, "FIND")
        idle(12_000) // the scan ends with nothing found: FIND again
        click(screen, "FIND")
        detector.advertise(app)
        idleUntil { "ahead, 2 of 8" in texts(screen) }
        detector.detect(2, 8, 2, 0.0)
        idleUntil { "behind, 8 of 8" in texts(screen) }
        idle(1000) // five more reports of the same two
        assertEquals(listOf("Ka ahead", "K behind"), tts.spokenTextList)
        assertTrue(texts(screen).toString(), "Ka 33.800 GHz" in texts(screen) && clear !in texts(screen))
        val weak = litBars(screen, "Ka 33.800 GHz", "ahead, 2 of 8")
        val strong = litBars(screen, "K", "behind, 8 of 8")
        assertTrue("$weak $strong", weak > 0 && strong > 3 * weak)
        click(screen, "PUT DOWN")
        assertTrue(texts(screen).toString(), "Ka 33.800 GHz" !in texts(screen) && clear in texts(screen))
    }

    /** Pixels in the lit bars' colour right of an alert's title and detail, from the title's top to the detail's bottom. */
    private fun litBars(screen: View, title: String, detail: String): Int {
        val (t, d) = listOf(title, detail).map { s ->
            nodes(screen).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == s } }.boundsInWindow
        }
        val root = screen.rootView
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val lit = col(Palette().subtle).toArgb()
        var n = 0
        for (x in maxOf(t.right, d.right).toInt() until root.width) for (y in t.top.toInt() until d.bottom.toInt()) if (shot.getPixel(x, y) == lit) n++
        return n
    }
}
