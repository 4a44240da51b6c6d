// Adapter: androidx.lifecycle.v0_2 in its draw role = androidx.compose.ui.graphics.drawscope.DrawContext, holding the
// real one: h = size and u = set size (packed), f = its canvas (graphics.DrawTransform), a_3 = its transform (a5.a_2).
package androidx.lifecycle

import androidx.compose.ui.graphics.drawscope.DrawContext

class v0_2(@JvmField val real: DrawContext) {
    @JvmField val a_3 = a5.a_2(real.transform, this)
    fun h(): Long = drawing.DrawScope.packed(real.size)
    fun u(size: Long) { real.size = drawing.DrawScope.size(size) }
    fun f() = graphics.DrawTransform(real.canvas)
}
