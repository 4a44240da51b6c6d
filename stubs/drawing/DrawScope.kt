// Adapter: androidx.compose.ui.graphics.drawscope.DrawScope, root of the one wrapper that Canvas and
// drawBehind lambdas get, seen by the code as drawing.DrawScope, drawscope.DrawScope and p1.d_2.
// Offsets and sizes come packed in longs, colours as Color's long; masks are the real $default bits.
package drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap

open class DrawScope(@JvmField val real: androidx.compose.ui.graphics.drawscope.DrawScope) {
    /** size, packed */
    fun d(): Long = packed(real.size)
    fun getSize(): Long = d()
    /** density */
    fun c(): Float = real.density

    companion object {
        internal val offsetBox = Offset::class.java.getMethod("box-impl", Long::class.javaPrimitiveType)
        internal val sizeBox = Size::class.java.getMethod("box-impl", Long::class.javaPrimitiveType)
        internal val sizeUnbox = Size::class.java.getMethod("unbox-impl")
        internal val offsetUnbox = Offset::class.java.getMethod("unbox-impl")
        @JvmStatic fun offset(packed: Long) = offsetBox.invoke(null, packed) as Offset
        @JvmStatic fun size(packed: Long) = sizeBox.invoke(null, packed) as Size
        @JvmStatic fun packed(size: Size) = sizeUnbox.invoke(size) as Long
        @JvmStatic fun packedOffset(offset: Offset) = offsetUnbox.invoke(offset) as Long
        @JvmStatic fun color(c: Long) = Color(c.toULong())

        /** drawLine$default(color, start, end, strokeWidth, cap, pathEffect, mask) */
        @JvmStatic fun drawLine(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int,
                                pathEffect: Any?, mask: Int) {
            scope.real.drawLine(color(color), offset(start), offset(end), if (mask and 8 != 0) 0f else strokeWidth,
                if (mask and 16 != 0) StrokeCap.Butt else if (cap == 1) StrokeCap.Round else if (cap == 2) StrokeCap.Square else StrokeCap.Butt,
                if (mask and 32 != 0) null else (pathEffect as? graphics.AndroidPathEffect)?.real)
        }
    }
}
