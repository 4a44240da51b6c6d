package a4

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.session.SessionManagerScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.dashboard.WidgetUpdater

/**
 * The block that GlanceAppWidget.update runs under the session lock, for the app's widget: a widget
 * without a running session gets a new AppWidgetSession, a running one is asked to update.
 */
class s_2(
    private val context: Context,
    private val id: c_2,
    private val widget: WidgetUpdater,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (SessionManagerScope) -> Any? {
    override suspend fun invoke(scope: SessionManagerScope): Any? {
        val key = u.a_2.g0(id.a)
        if (!scope.isSessionRunning(context, key)) {
            scope.startSession(context, n_2.create(Content(widget), id))
        } else {
            val session = scope.getSession(key)!!
            suspendCoroutineUninterceptedOrReturn<Unit> { n_2.updateGlance(session, it) }
        }
        return Unit
    }

    /** The library's GlanceAppWidget for WidgetUpdater: its content is refreshContent's. */
    class Content(private val widget: WidgetUpdater) : GlanceAppWidget() {
        override suspend fun provideGlance(context: Context, id: GlanceId) {
            widget.refreshContent(context)
        }
    }
}
