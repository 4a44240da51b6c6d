// Adapter: launch.StartActivityAction is androidx.glance.appwidget.action.StartActivityIntentAction
// (actionStartActivity(intent, parameters)).
package launch

import android.content.Intent
import androidx.glance.action.Action
import androidx.glance.appwidget.action.actionStartActivity

class StartActivityAction(intent: Intent, parameters: action.ActionParameters) {
    @JvmField val real: Action = actionStartActivity(intent, parameters.real)
}
