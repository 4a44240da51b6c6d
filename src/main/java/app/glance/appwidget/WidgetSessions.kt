@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.glance.appwidget

import android.content.Context
import android.os.Bundle
import androidx.glance.appwidget.AppWidgetId
import app.dashboard.WidgetUpdater
import kotlinx.coroutines.CoroutineScope

/** A session of the app's widget ([WidgetUpdater]) for the widget [widgetId]: the library's AppWidgetSession. */
fun AppWidgetSession(updater: WidgetUpdater, widgetId: WidgetId, options: Bundle?): AppWidgetSession =
    AppWidgetSession.of(androidx.glance.appwidget.AppWidgetSession(a4.s_2.Content(updater), AppWidgetId(widgetId.id), options))

/** The widget's provideGlance, run inside runGlance: the widget's content. */
class SessionStarter(
    private val updater: WidgetUpdater,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") widgetId: WidgetId,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        updater.refreshContent(context)
    }
}
