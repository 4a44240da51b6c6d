// Adapter: app.glance.session.SessionRegistry is Glance's SessionManagerScope (real): isRunning is
// isSessionRunning, start is startSession, sessions[key] is getSession(key) as an AppWidgetSession.
package app.glance.session

import android.content.Context
import androidx.glance.session.SessionManagerScope
import app.glance.appwidget.AppWidgetSession

class SessionRegistry(@JvmField val real: SessionManagerScope) {
    suspend fun isRunning(context: Context, key: String): Boolean = real.isSessionRunning(context, key)
    suspend fun start(context: Context, session: AppWidgetSession) = real.startSession(context, session.real)
    val sessions = Sessions()

    inner class Sessions {
        operator fun get(key: String): AppWidgetSession? = real.getSession(key)?.let(AppWidgetSession::of)
    }
}
