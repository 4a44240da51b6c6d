// Adapter: graphics.DrawTransform = the androidx.compose.ui.graphics.Canvas of a draw context, holding the real one:
// m = save, l = restore, i = clipRect (clip op 1 = intersect), translate, rotate and scale.
package graphics

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp

class DrawTransform(@JvmField val real: Canvas) {
    fun m() = real.save()
    fun l() = real.restore()
    fun i(left: Float, top: Float, right: Float, bottom: Float, op: Int) =
        real.clipRect(left, top, right, bottom, if (op == 0) ClipOp.Difference else ClipOp.Intersect)
    fun translate(dx: Float, dy: Float) = real.translate(dx, dy)
    fun rotate(degrees: Float) = real.rotate(degrees)
    fun scale(sx: Float, sy: Float) = real.scale(sx, sy)
}
