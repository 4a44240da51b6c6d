// Adapter: graphics.DrawTransform is a DrawContext's androidx.compose.ui.graphics.Canvas (holding the
// real one): translate/rotate/scale, m() = save, l() = restore, i(l, t, r, b, op) = clipRect.
package graphics

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp

class DrawTransform(@JvmField val real: Canvas) {
    fun translate(dx: Float, dy: Float) = real.translate(dx, dy)
    fun rotate(degrees: Float) = real.rotate(degrees)
    fun scale(sx: Float, sy: Float) = real.scale(sx, sy)
    fun m() = real.save()
    fun l() = real.restore()
    fun i(left: Float, top: Float, right: Float, bottom: Float, op: Int) =
        real.clipRect(left, top, right, bottom, if (op == 0) ClipOp.Difference else ClipOp.Intersect)
}
