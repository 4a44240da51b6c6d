// Adapter: a5.a_2 = androidx.compose.ui.graphics.drawscope.DrawTransform of a draw context (u = translate; g = the
// context, as androidx.lifecycle.v0_2).
package a5

import androidx.compose.ui.graphics.drawscope.DrawTransform

class a_2(@JvmField val real: DrawTransform, @JvmField val g: Any) {
    fun u(left: Float, top: Float) = real.translate(left, top)
}
