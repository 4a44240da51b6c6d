package app.dashboard

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsActions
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
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.obd.WifiAdapter
import java.io.File

/** APPEARANCE from the app's start: the pickers open; a file that is not an image is refused in words; a picked badge and background show with their controls; nine tints, the chosen one colours GAUGES. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppearanceTest {
    private val palette = Palette()

    @Test
    fun pickedImagesShowWithTheirControlsAndTheTintColoursTheGauges() = WifiAdapter(0).use { adapter ->
        System.setProperty("rpmlive.wifi.host", "127.0.0.1:${adapter.port()}")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity)[CarViewModel::class.java]
        val screen = activity.window.decorView
        idle()
        click(screen, "Connect")
        click(screen, "Connect over Wi-Fi")
        idleUntil { vm.readingFor("Engine speed") != null }
        click(screen, "Close")
        click(screen, "Settings")
        click(screen, "Gauge colour")
        // A file that is not an image: the card stays, and the screen says why.
        pick(activity, screen, "Choose badge", File.createTempFile("notes", ".txt").apply { writeText("not an image") })
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("That image could not be read.", "Choose badge")))
        val badge = 0xFF2060C0.toInt()
        pick(activity, screen, "Choose badge", image(400, 200, badge))
        assertTrue(texts(screen).containsAll(listOf("Replace badge", "Show the badge", "Remove badge")) && "That image could not be read." !in texts(screen))
        assertTrue(count(screen, badge) > 0)
        // The header shows it beside the board name.
        assertEquals(badge, shot(screen).getPixel(bounds(screen, "Appearance").left.toInt() - 20, bounds(screen, "Appearance").center.y.toInt()))
        // A wide background: filling the screen reaches its top corner, fitting it leaves a band in the middle.
        pick(activity, screen, "Choose background", image(1000, 100, 0xFFE0C040.toInt()))
        assertTrue(texts(screen).containsAll(listOf("PREVIEW WITH SCRIM", "Fill screen", "Fit whole image", "40%", "Remove background")))
        val filled = pixel(screen)
        assertNotEquals(bare, filled)
        click(screen, "Fit whole image")
        assertNotEquals(filled, pixel(screen))
        click(screen, "Fill screen")
        assertEquals(filled, pixel(screen))
        // The first slider is the dim: a darker scrim.
        nodes(screen).first { it.config.getOrNull(SemanticsActions.SetProgress) != null }.config[SemanticsActions.SetProgress].action!!(0.8f)
        idle(100)
        assertTrue("80%" in texts(screen) && (pixel(screen) and 0xFF) < (filled and 0xFF))
        // Translucency below Solid: the background shows through a card (beside its "Badge" title).
        fun card() = bounds(screen, "Badge").let { shot(screen).getPixel(it.right.toInt() + 4, it.center.y.toInt()) }
        val solid = card()
        nodes(screen).filter { it.config.getOrNull(SemanticsActions.SetProgress) != null }[1].config[SemanticsActions.SetProgress].action!!(0.3f)
        idle(100)
        assertTrue("The background shows through the cards." in texts(screen) && card() != solid)
        click(screen, "Remove background")
        assertEquals(bare, pixel(screen))
        assertTrue("Choose background" in texts(screen))
        // The tints: nine named swatches, none the warning or the alarm colour; ice is the default.
        assertEquals(Palette.TONES.map { it.name }, swatches(screen))
        assertTrue(Palette.TONES.none { it.color == palette.warning || it.color == palette.danger } && Palette.TONES[0].name == "ice")
        swatch(screen, "orchid")
        repeat(3) { if ("Performance instruments" !in texts(screen)) click(screen, "\u2039") }
        click(screen, "Gauges")
        idleUntil { "RPM" in texts(screen) }
        idle(500)
        assertTrue(count(screen, col(Palette.ORCHID.color).toArgb()) > 50)
    }

    private val bare get() = col(palette.background).toArgb()

    private fun image(w: Int, h: Int, argb: Int): File = File.createTempFile("picked", ".png").also { f ->
        f.outputStream().use { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(argb) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Taps [link]; the picker that the app starts answers with [file]. */
    private fun pick(activity: Activity, screen: View, link: String, file: File) {
        click(screen, link)
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle(100)
    }

    private fun swatches(screen: View) = nodes(screen).mapNotNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() }
        .filter { d -> Palette.TONES.any { it.name == d } || d == "crimson" || d == "amber" }

    private fun swatch(screen: View, name: String) {
        nodes(screen).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() == name }.config[SemanticsActions.OnClick].action!!()
        idle(100)
    }

    private fun shot(screen: View): Bitmap = screen.rootView.let { root ->
        Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
    }

    private fun bounds(screen: View, text: String) =
        nodes(screen).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.boundsInWindow

    /** The screen's top left corner, above the page. */
    private fun pixel(screen: View) = shot(screen).getPixel(5, 20)

    private fun count(screen: View, argb: Int): Int {
        val s = shot(screen)
        return (0 until s.width).sumOf { x -> (0 until s.height).count { y -> s.getPixel(x, y) == argb } }
    }
}
