package app.dashboard

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The layout editor's taps: TapHandler over TileDragHandler's hit test. */
class TileEditorTest {
    private fun tile(cx: Double, cy: Double, width: Double, aspect: Double) =
        DashboardTile(0, "RPM", "RPM", "rpm", cx, cy, width, aspect, 0, "arc", "ice", 0, 0.0, 8000.0, null, null, false, 0)

    private fun at(x: Float, y: Float) = m1.b_2((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))

    private val canvas = u0.c_2.p(a3.l_2((1000L shl 32) or 500L))

    @Test
    fun aTapOutsideEveryTileClearsTheSelection() {
        // centre (500, 250), 200 wide, aspect 2: 400..600 by 200..300
        val tiles = arrayListOf(tile(0.5, 0.5, 0.2, 2.0))
        val active = u0.c_2.p(true)
        val pending = u0.c_2.p(false)
        TapHandler(active, tiles, canvas, pending, 0).f(at(600f, 200f))
        assertFalse(pending.value)
        TapHandler(active, tiles, canvas, pending, 0).f(at(601f, 250f))
        assertTrue(pending.value)
    }

    @Test
    fun aFlatAspectIsFlooredSoTheTileStaysFinite() {
        // aspect 0 counts as 0.01: 200 wide makes 20000 high, reaching far above and below the canvas
        assertTrue(TileDragHandler.hitsAnyTile(arrayListOf(tile(0.5, 0.5, 0.2, 0.0)), canvas, at(500f, -5000f).a))
    }
}
