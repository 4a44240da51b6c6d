// Adapter: androidx.compose.foundation.layout.c_2 = BoxWithConstraintsScope as the code reads it:
// a = its Density (an a3.c_2), b = its Constraints (the packed long).
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

class c_2(@JvmField val real: BoxWithConstraintsScope) {
    @JvmField val a = a3.c_2(real.javaClass.getDeclaredField("density").apply { isAccessible = true }.get(real) as Density)
    @JvmField val b = Constraints::class.java.getMethod("unbox-impl").invoke(real.constraints) as Long
}
