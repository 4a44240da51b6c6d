// Adapter: androidx.compose.ui.input.pointer under the code's names: x1.u_2 (and pointer.PointerInputScope) =
// PointerInputScope; x1.c0_2 = the one wrapper over a real scope (c = density, D = packed size, kept current);
// x1.r_2 = PointerInputChange (a = consume).
package x1

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import java.util.WeakHashMap

interface u_2

class c0_2 private constructor(@JvmField val real: PointerInputScope) : pointer.PointerInputScope {
    @JvmField var D: Long = 0L

    fun c(): Float = real.density

    companion object {
        private val wrappers = WeakHashMap<PointerInputScope, c0_2>()

        @JvmStatic fun of(real: PointerInputScope): c0_2 {
            val w = synchronized(wrappers) { wrappers.getOrPut(real) { c0_2(real) } }
            w.D = (real.size.width.toLong() shl 32) or (real.size.height.toLong() and 0xffffffffL)
            return w
        }
    }
}

class r_2(@JvmField val real: PointerInputChange) {
    fun a() = real.consume()
}
