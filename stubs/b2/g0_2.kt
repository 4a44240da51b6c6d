// Adapter: b2.g0_2 = androidx.compose.ui.layout.MeasurePolicy (a wrapper handing on to the real policy).
package b2

import androidx.compose.ui.layout.MeasurePolicy

open class g0_2(@JvmField val real: MeasurePolicy) : MeasurePolicy by real {
    override fun equals(other: Any?) = other is g0_2 && other.real == real
    override fun hashCode() = real.hashCode()
}
