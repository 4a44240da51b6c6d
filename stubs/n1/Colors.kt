// Adapter: n1.q = androidx.compose.ui.graphics.Color (boxed value in field a; statics for its members),
// n1.m_2 = the graphics helpers (a = RectangleShape, d = Color(r, g, b, alpha) with defaults, n = lerp).
package n1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.lerp

class q(@JvmField val a: Long) {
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
    @JvmField val a: Shape = RectangleShape
    @JvmStatic fun d(red: Float, green: Float, blue: Float, alpha: Float, mask: Int): Long =
        Color(red, green, blue, if (mask and 8 != 0) 1f else alpha).value.toLong()
    @JvmStatic fun n(start: Long, stop: Long, fraction: Float): Long =
        lerp(Color(start.toULong()), Color(stop.toULong()), fraction).value.toLong()
}
