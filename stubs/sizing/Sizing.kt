// Adapter: Glance size and padding modifiers: sizing.SizeModifier and sizing.FillSize are the two halves of
// GlanceModifier.fillMaxSize() (WidthModifier and HeightModifier with Dimension.Fill); sizing.PaddingModifier
// and sizing.PaddingDimension are androidx.glance.layout.PaddingModifier and PaddingDimension (the int is
// the default-argument mask: bit 0 dp, bit 1 resources).
package sizing

import androidx.glance.layout.HeightModifier
import androidx.glance.layout.WidthModifier
import androidx.glance.unit.Dimension
import androidx.compose.ui.unit.dp
import widget.WidgetModifier

class SizeModifier : WidgetModifier(WidthModifier(Dimension.Fill))

class FillSize : WidgetModifier(HeightModifier(Dimension.Fill))

class PaddingDimension(dp: Float, defaults: Int) {
    @JvmField val real = androidx.glance.layout.PaddingDimension((if (defaults and 1 != 0) 0f else dp).dp)
}

class PaddingModifier(
    left: PaddingDimension, start: PaddingDimension, top: PaddingDimension,
    right: PaddingDimension, end: PaddingDimension, bottom: PaddingDimension,
) : WidgetModifier(
    androidx.glance.layout.PaddingModifier(left.real, start.real, top.real, right.real, end.real, bottom.real)
)
