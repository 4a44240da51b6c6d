// Adapter: n1.d0_2 = androidx.compose.ui.graphics.GraphicsLayerScope, holding the real scope (a = alpha,
// g = scaleX, j = scaleY, q = transformOrigin packed as two floats); n1.k0_2 = TransformOrigin (b = its
// companion, which the code reads but does not use).
package n1

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

class d0_2(@JvmField val real: GraphicsLayerScope) {
    fun a(alpha: Float) { real.alpha = alpha }
    fun g(scaleX: Float) { real.scaleX = scaleX }
    fun j(scaleY: Float) { real.scaleY = scaleY }
    fun q(origin: Long) { real.transformOrigin = TransformOrigin(Float.fromBits((origin shr 32).toInt()), Float.fromBits(origin.toInt())) }
}

object k0_2 {
    @JvmField val b: Int = 0
}
