// Adapter: androidx.car.app.messaging.model.f_2 = R8-merged Compose graphics: a Shape (RectangleShape
// comes as one; n1.m_2.a and graphics.Shapes.RECTANGLE) and, static g, Brush.verticalGradient(stops,
// startY, endY) with the real $default mask (8 = tileMode).
package androidx.car.app.messaging.model

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

open class f_2(@JvmField val real: Shape) : Shape by real {
    companion object {
        @JvmStatic fun g(stops: Array<r5.h_2>, startY: Float, endY: Float, @Suppress("UNUSED_PARAMETER") mask: Int) = n1.y_2(
            Brush.verticalGradient(*stops.map { (it.f as Float) to Color((it.g as n1.q).a.toULong()) }.toTypedArray(),
                startY = startY, endY = endY))
    }
    // ---- ble: the kind-only form (TypedHolder type 26 builds f_2(22); that merged role is not known and
    // the code calls nothing on it), which holds RectangleShape for the Shape role.
    @JvmField var kind = -1
    constructor(kind: Int) : this(androidx.compose.ui.graphics.RectangleShape) { this.kind = kind }
}
