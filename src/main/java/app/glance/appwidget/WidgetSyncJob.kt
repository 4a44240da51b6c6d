package app.glance.appwidget

import android.content.Context
import app.dashboard.WidgetUpdater
import app.glance.session.SessionRegistry
import app.util.appWidgetKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

/**
 * In mode 0 the session runs inside an awaiter; in mode 1 the widget's session is started or
 * refreshed. The public constructors differ only in argument order, and that order picks the mode.
 */
class WidgetSyncJob private constructor(
    val mode: Int,
    val appContext: Context,
    val config: WidgetId,
    val updater: WidgetUpdater
) {
    constructor(appContext: Context, config: WidgetId, updater: WidgetUpdater) :
        this(1, appContext, config, updater)

    constructor(updater: WidgetUpdater, appContext: Context, config: WidgetId) :
        this(0, appContext, config, updater)

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(glanceState: Any?) {
        when (mode) {
            0 -> {
                // Runs the session with an awaiter that forwards its work to this producer.
                val scope = glanceState as ProducerScope<suspend CoroutineScope.() -> Unit>
                val awaiter = SessionAwaiter(AtomicReference(null), scope)
                // The awaiter joins the context so code inside the session can find it through
                // SessionAwaiter.Key.
                withContext(awaiter, SessionStarter(updater, appContext, config, null, 0))
            }
            else -> {
                // Starts a session for the widget, or asks the running one to refresh.
                val sessions = glanceState as SessionRegistry
                if (!sessions.isRunning(appContext, appWidgetKey(config.id))) {
                    sessions.start(appContext, AppWidgetSession(updater, config, null))
                } else {
                    // This uses the same key that isRunning just checked.
                    val session = sessions.sessions[appWidgetKey(config.id)] as AppWidgetSession
                    session.sendEvent(RefreshRequest)
                }
            }
        }
    }
}
