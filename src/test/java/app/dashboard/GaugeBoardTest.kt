package app.dashboard

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fenmelix.rpmlive.Screens.click
import com.fenmelix.rpmlive.Screens.connectedOverWifi
import com.fenmelix.rpmlive.Screens.idleUntil
import com.fenmelix.rpmlive.Screens.nodes
import com.fenmelix.rpmlive.Screens.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.obd.WifiAdapter
import kotlin.math.cos
import kotlin.math.sin

/** GAUGES from the app's start, connected over Wi-Fi: its toolbar, each tile's label whole, the RPM arc on the tile's own scale. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
class GaugeBoardTest {
    @Test fun eachTileIsDrawnOnItsOwnScaleWithItsLabelWholeUnderThePageToolbar() = WifiAdapter(0).use { adapter ->
        val (root, vm) = gauges(adapter)
        assertTrue(texts(root).containsAll(listOf("Page 1 of 1", "Edit")))
        for (label in listOf("RPM", "SPEED", "COOLANT", "INTAKE AIR", "LOAD", "THROTTLE")) {
            val (text, tile) = bounds(root, label)
            assertTrue("$label $text in $tile", text.left >= tile.left && text.right <= tile.right)
        }
        // Idle, about a tenth of 0 - 8000 rpm: the arc is lit at 4 % of its sweep and not at 20 %.
        assertEquals(760.0, vm.readingFor("Engine speed")!!.value, 150.0)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val dial = bounds(root, "RPM").second.deflate(8 * root.resources.displayMetrics.density)
        val r = minOf(dial.width * 0.74f, dial.height * 0.9f) / 2
        fun blue(fraction: Double): Int {
            val a = Math.toRadians(135 + 270 * fraction)
            return bitmap.getPixel((dial.center.x + r * cos(a)).toInt(), (dial.center.y + r * sin(a)).toInt()) and 0xff
        }
        assertTrue(blue(0.04) > 0xC0)
        assertTrue(blue(0.2) < 0x60)
    }

    companion object {
        /** Starts the app, connects over Wi-Fi to [adapter] and opens GAUGES. */
        fun gauges(adapter: WifiAdapter): Pair<View, CarViewModel> {
            val (root, vm) = connectedOverWifi(adapter)
            click(root, "Close")
            click(root, "Gauges")
            idleUntil { "RPM" in texts(root) }
            return root to vm
        }

        /** The bounds of the text [text], and of the tile (the tappable card) that shows it. */
        fun bounds(root: View, text: String): Pair<Rect, Rect> {
            val n = nodes(root).first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }
            var tile = n
            while (tile.config.getOrNull(SemanticsActions.OnClick) == null) tile = tile.parent!!
            return n.boundsInWindow to tile.boundsInWindow
        }
    }
}
