package app.dashboard

import androidx.compose.ui.graphics.Color

/** A Canvas body drawn in the palette's colours: kind 1 is the meter's live dot. */
class PaletteDrawing(@JvmField val palette: Palette, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        (p1 as drawing.DrawScope).real.drawCircle(Color(palette.success.toULong()))
        return kotlin.Unit
    }
}
