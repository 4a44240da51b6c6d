// Adapter: p1.d_2 = the DrawScope wrapper (see drawing.DrawScope): j0 = drawRoundRect with a brush,
// y = drawRect(color), e = drawImage(image, dstOffset, dstSize), each a $default form.
package p1

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import drawing.DrawScope.Companion.color
import drawing.DrawScope.Companion.offset
import drawing.DrawScope.Companion.size

class d_2(real: androidx.compose.ui.graphics.drawscope.DrawScope) : drawscope.DrawScope(real) {
    companion object {
        /**
         * Style is ignored here, so this always fills, unlike Compose's drawRoundRect, where a
         * Stroke style outlines.
         */
        @JvmStatic fun j0(scope: drawing.DrawScope, brush: n1.y_2, topLeft: Long, size: Long, cornerRadius: Long, style: Any?, mask: Int) {
            scope.real.drawRoundRect(brush.real, offset(topLeft), size(size),
                CornerRadius(offset(cornerRadius).x, offset(cornerRadius).y))
        }

        @JvmStatic fun y(scope: drawing.DrawScope, color: Long, topLeft: Long, mask: Int) {
            scope.real.drawRect(color(color), if (mask and 2 != 0) androidx.compose.ui.geometry.Offset.Zero else offset(topLeft))
        }

        /**
         * Alpha, colorFilter and blendMode are dropped here, while Compose's drawImage applies
         * them.
         */
        @JvmStatic fun e(scope: drawing.DrawScope, image: n1.e_2, dstOffset: Long, dstSize: Long, alpha: Float, colorFilter: Any?,
                         blendMode: Int, mask: Int) {
            scope.real.drawImage(image.real, dstOffset = IntOffset((dstOffset shr 32).toInt(), dstOffset.toInt()),
                dstSize = IntSize((dstSize shr 32).toInt(), dstSize.toInt()))
        }
    }
}
