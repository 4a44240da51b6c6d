// Adapter: androidx.compose.ui.unit under the code's names: a3.c_2 = Density (c = density, l0 = Int.toDp),
// a3.a_2 = Constraints members on the packed long (c hasBoundedHeight, d hasBoundedWidth, g maxHeight,
// h maxWidth), a3.l_2 = IntSize (boxed), a3.o_2 = TextUnit (boxed).
package a3

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

class c_2(@JvmField val real: Density) {
    fun c(): Float = real.density
    fun l0(px: Int): Float = with(real) { px.toDp().value }
}

object a_2 {
    private val box = Constraints::class.java.getMethod("box-impl", Long::class.javaPrimitiveType)
    private fun of(packed: Long) = box.invoke(null, packed) as Constraints
    @JvmStatic fun c(constraints: Long) = of(constraints).hasBoundedHeight
    @JvmStatic fun d(constraints: Long) = of(constraints).hasBoundedWidth
    @JvmStatic fun g(constraints: Long) = of(constraints).maxHeight
    @JvmStatic fun h(constraints: Long) = of(constraints).maxWidth
}

/** a3.l_2 = androidx.compose.ui.unit.IntSize, boxed (the packed value in field a) */
open class l_2(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is l_2 && other.a == a
    override fun hashCode() = a.hashCode()
}

/** a3.o_2 = androidx.compose.ui.unit.TextUnit, boxed (the packed value in field a) */
open class o_2(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is o_2 && other.a == a
    override fun hashCode() = a.hashCode()
}
