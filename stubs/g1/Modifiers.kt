// Adapter: g1.p_2 = androidx.compose.ui.Modifier (a wrapper that hands every call to the real modifier),
// g1.m_2 = Modifier.Companion (also ui.ModifierCompanion, ui.EmptyModifier; p_2 is also ui.Modifier,
// ui.UiModifier, modifier.Modifier), g1.f_2/g1.g_2 = Alignment.Horizontal/Vertical, g1.c_2 = Alignment.Companion.
package g1

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

open class p_2(@JvmField val m: Modifier) : Modifier by m, ui.Modifier, ui.UiModifier, modifier.Modifier {
    /** Modifier.then */
    fun d(other: Modifier?): p_2 = uiadapt.wrap(m.then(uiadapt.real(other)))
    override fun then(other: Modifier): Modifier = m.then(uiadapt.real(other))
    override fun equals(other: Any?) = other is p_2 && other.m == m
    override fun hashCode() = m.hashCode()
    override fun toString() = m.toString()

    companion object {
        init { uiadapt.installScopes() }
    }
}

class m_2 private constructor() : p_2(Modifier), ui.ModifierCompanion, ui.EmptyModifier {
    companion object { @JvmField val a = m_2() }
}

class f_2(@JvmField val real: Alignment.Horizontal) : Alignment.Horizontal by real, ui.HorizontalAlignment {
    override fun equals(other: Any?) = other is f_2 && other.real == real
    override fun hashCode() = real.hashCode()
}

class g_2(@JvmField val real: Alignment.Vertical) : Alignment.Vertical by real, ui.VerticalAlignment {
    override fun equals(other: Any?) = other is g_2 && other.real == real
    override fun hashCode() = real.hashCode()
}

/**
 * Only these nine alignments are given; Alignment.Companion also has TopCenter, TopEnd,
 * CenterStart, CenterEnd, BottomStart and BottomEnd.
 */
object c_2 {
    @JvmField val f: Alignment = Alignment.TopStart
    @JvmField val j: Alignment = Alignment.Center
    @JvmField val m: Alignment = Alignment.BottomCenter
    @JvmField val o = g_2(Alignment.Top)
    @JvmField val p = g_2(Alignment.CenterVertically)
    @JvmField val q = g_2(Alignment.Bottom)
    @JvmField val r = f_2(Alignment.Start)
    @JvmField val s = f_2(Alignment.CenterHorizontally)
    @JvmField val t = f_2(Alignment.End)
}
