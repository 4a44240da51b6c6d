// Adapter: Glance actions: action.ActionModifier is androidx.glance.action.ActionModifier (clickable with
// the default ripple); action.ActionParameters is androidx.glance.action.ActionParameters (handing on to
// one made by actionParametersOf, whose constructor the library keeps internal); action.ActionParameter is
// ActionParameters.Pair.
package action

import androidx.glance.action.ActionParameters as GlanceParameters
import androidx.glance.action.actionParametersOf
import widget.WidgetModifier

class ActionModifier(action: launch.StartActivityAction) :
    WidgetModifier(androidx.glance.action.ActionModifier(action.real))

class ActionParameter(@JvmField val real: GlanceParameters.Pair<out Any>)

class ActionParameters(vararg pairs: ActionParameter) {
    @JvmField val real: GlanceParameters = actionParametersOf(*pairs.map { it.real }.toTypedArray())
}
