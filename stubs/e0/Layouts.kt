// Adapter: Compose foundation-layout under the code's names: e0.w0_2.a = rowMeasurePolicy (an e0.y0_2),
// e0.r_2.a = columnMeasurePolicy (an e0.t_2), e0.m_2 = Box (a = Box(modifier), d = the cached box
// measure policy), e0.a_2 = Spacer (d) and FlowRow (b), e0.u_2 = the scope of a Column/Row/Box/Card
// content lambda (also cards.CardScope, layout.BoxScope, foundation.ColumnScope).
@file:OptIn(ExperimentalLayoutApi::class)

package e0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import uiadapt.call
import uiadapt.rc
import uiadapt.real

fun realH(a: Arrangement.Horizontal?): Arrangement.Horizontal? = when (a) {
    is H -> a.real
    is e_2 -> a.real
    else -> a
}

fun realV(a: Arrangement.Vertical?): Arrangement.Vertical? = when (a) {
    is V -> a.real
    is e_2 -> a.real
    else -> a
}

private fun realAlign(a: Alignment.Horizontal) = if (a is g1.f_2) a.real else a
private fun realAlign(a: Alignment.Vertical) = if (a is g1.g_2) a.real else a

class y0_2(real: MeasurePolicy) : b2.g0_2(real), layout.RowPolicy, layouts.RowPolicy
class t_2(real: MeasurePolicy) : b2.g0_2(real), layout.ColumnPolicy, layouts.ColumnPolicy, arrange.MeasureMapping

object w0_2 {
    @JvmStatic fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Any?, changed: Int) =
        y0_2(call("androidx.compose.foundation.layout.RowKt", "rowMeasurePolicy", null, realH(arrangement), realAlign(alignment), rc(composer), changed) as MeasurePolicy)
}

object r_2 {
    @JvmStatic fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Any?, changed: Int) =
        t_2(call("androidx.compose.foundation.layout.ColumnKt", "columnMeasurePolicy", null, realV(arrangement), realAlign(alignment), rc(composer), changed) as MeasurePolicy)
}

object m_2 {
    @JvmStatic fun a(modifier: Modifier?, composer: Any?, changed: Int) =
        call("androidx.compose.foundation.layout.BoxKt", "Box", Modifier::class.java, real(modifier), rc(composer), changed)
    @JvmStatic fun d(alignment: Alignment, propagateMinConstraints: Boolean) =
        b2.g0_2(call("androidx.compose.foundation.layout.BoxKt", "maybeCachedBoxMeasurePolicy", null, alignment, propagateMinConstraints) as MeasurePolicy)
}

object a_2 {
    @JvmStatic fun d(modifier: Modifier?, composer: Any?) =
        call("androidx.compose.foundation.layout.SpacerKt", "Spacer", null, real(modifier), rc(composer), 0)
    /** FlowRow(modifier, horizontalArrangement, verticalArrangement, maxItemsInEachRow, maxLines, content) */
    @JvmStatic fun b(modifier: Modifier?, horizontal: Arrangement.Horizontal?, vertical: Arrangement.Vertical?,
                     overflow: FlowRowOverflow?, maxItems: Int, maxLines: Int, content: Any?, composer: Any?, changed: Int) =
        call("androidx.compose.foundation.layout.FlowLayoutKt", "FlowRow", null, real(modifier), realH(horizontal), realV(vertical), maxItems,
            maxLines, overflow, uiadapt.content3(content), rc(composer), changed, defaults(modifier, horizontal, vertical, overflow, maxItems, maxLines))

    /**
     * A 0 for maxItems or maxLines counts as not given, so FlowRow gets its Int.MAX_VALUE default
     * rather than 0.
     */
    private fun defaults(m: Any?, h: Any?, v: Any?, o: Any?, items: Int, lines: Int) =
        (if (m == null) 1 else 0) or (if (h == null) 2 else 0) or (if (v == null) 4 else 0) or
            (if (items == 0) 8 else 0) or (if (lines == 0) 16 else 0) or (if (o == null) 32 else 0)
}

class u_2(@JvmField val real: Any) : cards.CardScope, layout.BoxScope, foundation.ColumnScope
