// Adapter: a name of the DrawScope wrapper (see drawing.DrawScope) with drawLine (X), drawCircle (x),
// drawRoundRect (H) and drawPath (m0, of a Path or a graphics.PathWrapper), each a $default form; drawscope.Stroke
// (and drawing.StrokeStyle) = the Stroke draw style.
package drawscope

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import drawing.DrawScope.Companion.color
import drawing.DrawScope.Companion.offset
import drawing.DrawScope.Companion.size

open class Stroke(width: Float, cap: Int, mask: Int) {
    /**
     * Only width and cap reach the real Stroke; miter, join and path effect always keep Stroke's
     * defaults.
     */
    @JvmField val real = androidx.compose.ui.graphics.drawscope.Stroke(width = if (mask and 1 != 0) 0f else width,
        cap = if (mask and 4 != 0 || cap == 0) StrokeCap.Butt else if (cap == 1) StrokeCap.Round else StrokeCap.Square)
}

/**
 * A null style also gives Fill.
 */
internal fun style(s: Any?, defaulted: Boolean): DrawStyle = if (defaulted || s == null) Fill else if (s is Stroke) s.real else s as DrawStyle

open class DrawScope(real: androidx.compose.ui.graphics.drawscope.DrawScope) : drawing.DrawScope(real) {
    companion object {
        @JvmStatic fun X(scope: drawing.DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int,
                         pathEffect: Any?, mask: Int) = drawing.DrawScope.drawLine(scope, color, start, end, strokeWidth, cap, pathEffect, mask)

        /** drawCircle$default(color, radius, center, style, mask) */
        @JvmStatic fun x(scope: drawing.DrawScope, color: Long, radius: Float, center: Long, style: Any?, mask: Int) {
            val r = scope.real
            r.drawCircle(color(color), if (mask and 2 != 0) r.size.minDimension / 2f else radius,
                if (mask and 4 != 0) r.center else offset(center), style = style(style, mask and 16 != 0))
        }

        /** drawRoundRect$default(color, topLeft, size, cornerRadius, style, mask) */
        @JvmStatic fun H(scope: drawing.DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: Any?, mask: Int) {
            val r = scope.real
            // A defaulted size is the whole draw size even when topLeft is given, where the
            // library's default subtracts topLeft from it.
            r.drawRoundRect(color(color), if (mask and 2 != 0) androidx.compose.ui.geometry.Offset.Zero else offset(topLeft),
                if (mask and 4 != 0) r.size else size(size),
                if (mask and 8 != 0) CornerRadius.Zero else CornerRadius(offset(cornerRadius).x, offset(cornerRadius).y),
                style = style(style, mask and 16 != 0))
        }

        /** drawPath$default(path, color, style, mask) */
        @JvmStatic fun m0(scope: drawing.DrawScope, path: Path, color: Long, style: Any?, mask: Int) =
            scope.real.drawPath(path, color(color), style = style(style, mask and 8 != 0))

        @JvmStatic fun m0(scope: drawing.DrawScope, path: graphics.PathWrapper, color: Long, style: Any?, mask: Int) =
            m0(scope, path.real, color, style, mask)
    }
}
