// Adapter: n1.q = androidx.compose.ui.graphics.Color (boxed value in field a; statics for its members),
// n1.m_2 = the graphics helpers (a = RectangleShape, d = Color(r, g, b, alpha) with defaults, n = lerp),
// n1.y_2 = Brush, n1.e_2 = AndroidImageBitmap.
package n1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.lerp

open class q(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is q && other.a == a
    override fun hashCode() = Color(a.toULong()).hashCode()
    override fun toString() = Color(a.toULong()).toString()

    companion object {
        @JvmField val b: Long = Color.Black.value.toLong()
        @JvmField val f: Long = Color.Transparent.value.toLong()
        @JvmField val h: Int = 0
        /** Color.copy(alpha = alpha) */
        @JvmStatic fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
        @JvmStatic fun c(x: Long, y: Long): Boolean = Color(x.toULong()) == Color(y.toULong())
        @JvmStatic fun e(color: Long): Float = Color(color.toULong()).blue
        @JvmStatic fun g(color: Long): Float = Color(color.toULong()).green
        @JvmStatic fun h(color: Long): Float = Color(color.toULong()).red
        @JvmStatic fun i(color: Long): String = Color(color.toULong()).toString()
    }
}

object m_2 {
    @JvmField val a = androidx.car.app.messaging.model.f_2(RectangleShape)
    @JvmStatic fun d(red: Float, green: Float, blue: Float, alpha: Float, mask: Int): Long =
        Color(red, green, blue, if (mask and 8 != 0) 1f else alpha).value.toLong()
    @JvmStatic fun n(start: Long, stop: Long, fraction: Float): Long =
        lerp(Color(start.toULong()), Color(stop.toULong()), fraction).value.toLong()
}

/** n1.y_2 = androidx.compose.ui.graphics.Brush */
class y_2(@JvmField val real: androidx.compose.ui.graphics.Brush)

/** n1.e_2 = AndroidImageBitmap: an ImageBitmap over the android.graphics.Bitmap in field a (a graphics.ImagePainter) */
class e_2(@JvmField val a: android.graphics.Bitmap) : graphics.ImagePainter(a)
