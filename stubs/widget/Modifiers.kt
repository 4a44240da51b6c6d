// Adapter: widget.WidgetModifier is androidx.glance.GlanceModifier (a holder of one, since the code's
// modifier classes below are built by the code); widget.BackgroundModifier is Glance's colour background.
package widget

import androidx.glance.GlanceModifier

open class WidgetModifier(@JvmField val real: GlanceModifier) {
    fun then(other: WidgetModifier): WidgetModifier = WidgetModifier(real.then(other.real))
}

class BackgroundModifier(color: color.FixedColorProvider) :
    WidgetModifier(androidx.glance.BackgroundModifier.Color(color.real))
