// Adapter: e0.i0_2/e0.b_2 = Arrangement.Horizontal/Vertical, e0.h_2 = Arrangement (a = Start, c = Top),
// e0.e_2(dp) = Arrangement.spacedBy(dp).
package e0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

interface i0_2 : Arrangement.Horizontal
interface b_2 : Arrangement.Vertical

internal class H(val real: Arrangement.Horizontal) : i0_2, layout.HorizontalArrangement, layouts.HorizontalArrangement,
    Arrangement.Horizontal by real {
    override fun equals(other: Any?) = other is H && other.real == real
    override fun hashCode() = real.hashCode()
}
internal class V(val real: Arrangement.Vertical) : b_2, layout.VerticalArrangement, arrange.VerticalArrangement,
    Arrangement.Vertical by real {
    override fun equals(other: Any?) = other is V && other.real == real
    override fun hashCode() = real.hashCode()
}

open class e_2 private constructor(internal val real: Arrangement.HorizontalOrVertical) : i0_2, b_2,
    Arrangement.HorizontalOrVertical by real {
    constructor(space: Float) : this(Arrangement.spacedBy(space.dp))
    override fun equals(other: Any?) = other is e_2 && other.real == real
    override fun hashCode() = real.hashCode()
}

/**
 * Only Start and Top are given; the library's Arrangement also has End, Bottom, Center,
 * SpaceBetween, SpaceEvenly and SpaceAround.
 */
object h_2 {
    @JvmField val a: i0_2 = H(Arrangement.Start)
    @JvmField val c: b_2 = V(Arrangement.Top)
}
