/*
 * Wraps one of two actions for a single widget, and which constructor is used decides the action:
 * the (updater, context, id) order gives mode 0 and the (context, id, updater) order gives mode 1.
 * In mode 0 invoke reads its input as a producer scope, and in mode 1 as a session registry, so
 * callers must pass the matching type or the cast throws.
 */
package app.glance.appwidget

import android.content.Context
import app.dashboard.WidgetUpdater
import app.glance.session.SessionRegistry
import app.util.appWidgetKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

class WidgetSyncJob private constructor(
    val mode: Int,
    val appContext: Context,
    val widgetId: WidgetId,
    val updater: WidgetUpdater
) {
    constructor(appContext: Context, widgetId: WidgetId, updater: WidgetUpdater) :
        this(1, appContext, widgetId, updater)

    constructor(updater: WidgetUpdater, appContext: Context, widgetId: WidgetId) :
        this(0, appContext, widgetId, updater)

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(input: Any?) {
        when (mode) {
            0 -> {
                // Runs the session with an awaiter that forwards its work to this producer.
                val scope = input as ProducerScope<suspend CoroutineScope.() -> Unit>
                val awaiter = SessionAwaiter(AtomicReference(null), scope)
                // The awaiter is added to the context of the SessionStarter block, where it can be
                // looked up through its Key.
                withContext(awaiter, SessionStarter(updater, appContext, widgetId, null, 0))
            }
            else -> {
                // Starts a session for the widget, or asks the running one to refresh.
                val sessions = input as SessionRegistry
                // Sessions are keyed by appWidgetKey of the widget's id, and the lookup below uses
                // the same key.
                if (!sessions.isRunning(appContext, appWidgetKey(widgetId.id))) {
                    sessions.start(appContext, AppWidgetSession(updater, widgetId, null))
                } else {
                    // The cast throws if no entry is stored under the key or if the entry is not
                    // an AppWidgetSession.
                    val session = sessions.sessions[appWidgetKey(widgetId.id)] as AppWidgetSession
                    session.sendEvent(RefreshRequest)
                }
            }
        }
    }
}
