/*
 * Drives the dashboard's tile editor end to end and checks two geometry rules of the tap and drag
 * handlers. The long test edits the board through real touch events: it filters the gauge picker,
 * adds tiles, moves one and resizes it with its corner handle. It then checks that the board
 * leaves the editor unchanged, that Gauges shows the same layout, and that a new activity restores
 * it. The two short tests call TapHandler and TileDragHandler directly, with tiles placed on a
 * canvas given as a packed pair of 1000 and 500.
 */
package app.dashboard

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.fenmelix.rpmlive.MainActivity
import com.fenmelix.rpmlive.Screens.click
import com.fenmelix.rpmlive.Screens.nodes
import com.fenmelix.rpmlive.Screens.idle
import com.fenmelix.rpmlive.Screens.idleUntil
import com.fenmelix.rpmlive.Screens.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.obd.WifiAdapter

/** GAUGES' layout editor, from the app's start connected over Wi-Fi (GaugeBoardTest.gauges); TapHandler over TileDragHandler's hit test. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
class TileEditorTest {
    private fun bounds(root: View, text: String) = GaugeBoardTest.bounds(root, text)

    /**
     * Sends one gesture: a DOWN, ten MOVEs at tenths of the offset and an UP, all with the same
     * down time. For example, by = (0, 120) moves in 12-pixel steps. Each event is followed by 16
     * ms of idling, and 300 ms at the end so the result settles before bounds are read.
     */
    private fun drag(root: View, from: Offset, by: Offset) {
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, at: Offset) {
            MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, at.x, at.y, 0).also { root.dispatchTouchEvent(it) }.recycle()
            idle(16)
        }
        send(MotionEvent.ACTION_DOWN, from)
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, from + by * (i / 10f))
        send(MotionEvent.ACTION_UP, from + by)
        idle(300)
    }

    @Test fun theEditorAddsDragsAndResizesAndGaugesShowsTheBoardItLeaves() = WifiAdapter(0).use { adapter ->
        val (root, vm) = GaugeBoardTest.gauges(adapter)
        click(root, "Edit")
        click(root, "Add a gauge")
        // The picker's list narrows as letters are typed.
        nodes(root).first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!(AnnotatedString("Cool"))
        idle(100)
        assertTrue(texts(root).toString(), "Coolant temperature" in texts(root) && "Engine speed" !in texts(root))
        // Clearing the filter brings back the full list, so MAF can be found.
        nodes(root).first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!(AnnotatedString(""))
        idle(100)
        click(root, "MAF")
        assertTrue("AIRFLOW" in texts(root))
        click(root, "RPM")
        val before = bounds(root, "RPM").second
        // Drags the tile down by its own height; the assert below needs it to move more than half
        // of that.
        drag(root, before.center, Offset(0f, before.height))
        val moved = bounds(root, "RPM").second
        assertTrue("$before -> $moved", moved.top > before.top + before.height / 2)
        // The corner handle: dragged left onto the nearest width stop below, beyond the touch slop.
        val boardWidth = (vm.lastScreenSize shr 32).toFloat()
        val pad = 3 * root.resources.displayMetrics.density
        val width = (moved.width + 2 * pad) / boardWidth
        val stop = listOf(0.25f, 1 / 3f, 0.5f, 2 / 3f, 0.75f).last { it < width - 0.05f }
        val slop = ViewConfiguration.get(root.context).scaledTouchSlop
        // Grabs the handle 10 dp inside the tile's bottom-right corner.
        drag(root, Offset(moved.right - 10 * pad / 3, moved.bottom - 10 * pad / 3), Offset((stop - width) * boardWidth - slop, 0f))
        click(root, "Done")
        assertFalse("Undo" in texts(root))
        assertTrue("AIRFLOW" in texts(root))
        val shown = bounds(root, "RPM").second
        // The shown width is the stop's share of the board less both pads, within 2 px.
        assertEquals(stop * boardWidth - 2 * pad, shown.width, 2f)
        assertNotEquals(before.top, shown.top)
        click(root, "\u2039")
        click(root, "Gauges")
        idleUntil { "RPM" in texts(root) }
        // Leaving through ‹ and coming back to Gauges must give the identical rectangle.
        assertEquals(shown, bounds(root, "RPM").second)
        // The next start lays the board out at the same size and keeps the tile where it was left.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        idle()
        click(again, "Gauges")
        idleUntil { "RPM" in texts(again) }
        assertEquals(shown, bounds(again, "RPM").second)
        click(again, "Edit")
        click(again, "Auto layout")
        // Auto layout replaces the stored width, so the width must change.
        assertNotEquals(shown.width, bounds(again, "RPM").second.width)
    }

    /**
     * Only the centre, width and aspect vary; every other field is fixed to an RPM arc gauge.
     */
    private fun tile(cx: Double, cy: Double, width: Double, aspect: Double) =
        DashboardTile(0, "RPM", "RPM", "rpm", cx, cy, width, aspect, 0, "arc", "ice", 0, 0.0, 8000.0, null, null, false, 0)

    /**
     * Packs x's float bits into the high 32 bits and y's into the low 32 bits of one Long.
     */
    private fun at(x: Float, y: Float) = m1.b_2((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))

    private val canvas = u0.c_2.p(a3.l_2((1000L shl 32) or 500L))

    @Test
    fun aTapOutsideEveryTileClearsTheSelection() {
        // centre (500, 250), 200 wide, aspect 2: 400..600 by 200..300
        val tiles = arrayListOf(tile(0.5, 0.5, 0.2, 2.0))
        val active = u0.c_2.p(true)
        val pending = u0.c_2.p(false)
        // (600, 200) is the tile's top-right corner and counts as a hit, so pending stays false.
        // One pixel past the right edge sets it.
        TapHandler(active, tiles, canvas, pending, 0).invoke(at(600f, 200f))
        assertFalse(pending.value)
        TapHandler(active, tiles, canvas, pending, 0).invoke(at(601f, 250f))
        assertTrue(pending.value)
    }

    @Test
    fun aFlatAspectIsFlooredSoTheTileStaysFinite() {
        // aspect 0 counts as 0.01: 200 wide makes 20000 high, reaching far above and below the canvas
        assertTrue(TileDragHandler.hitsAnyTile(arrayListOf(tile(0.5, 0.5, 0.2, 0.0)), canvas, at(500f, -5000f).a))
    }
}
