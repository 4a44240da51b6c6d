package app.dashboard

import androidx.compose.ui.graphics.Color

/** A Canvas body: kind 1 fills the canvas with a dot of [color]. */
class ColorDrawer(@JvmField val kind: Int, @JvmField val color: Long) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        (scope as drawing.DrawScope).real.drawCircle(Color(color.toULong()))
        return kotlin.Unit
    }
}
