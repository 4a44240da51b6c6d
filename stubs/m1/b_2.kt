// Adapter: m1.b_2 = androidx.compose.ui.geometry.Offset, boxed (the packed value in field a).
package m1

open class b_2(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is b_2 && other.a == a
    override fun hashCode() = a.hashCode()
}
