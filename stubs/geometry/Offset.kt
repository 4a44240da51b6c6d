// Adapter: geometry.Offset = androidx.compose.ui.geometry.Offset, boxed; the same object as m1.b_2.
package geometry

open class Offset(packed: Long) : m1.b_2(packed)
