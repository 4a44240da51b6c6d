// Adapter: a3.q = androidx.compose.ui.unit.Velocity, boxed (the packed value in field a); real() is the library's.
package a3

import androidx.compose.ui.unit.Velocity

class q(@JvmField val a: Long) {
    fun real() = box.invoke(null, a) as Velocity

    companion object {
        private val box = Velocity::class.java.getMethod("box-impl", Long::class.javaPrimitiveType)
        private val unbox = Velocity::class.java.getMethod("unbox-impl")
        @JvmStatic fun of(v: Velocity) = q(unbox.invoke(v) as Long)
    }
}
