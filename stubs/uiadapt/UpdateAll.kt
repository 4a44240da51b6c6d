// Adapter: b1_2.V, Glance's suspend GlanceAppWidget.updateAll that R8 merged into b1_2, for the Kotlin caller
// `b1_2.V(widget, context)`. The app's GlanceAppWidget is WidgetUpdater, served by GaugeWidgetReceiver, a plain
// AppWidgetProvider (not a GlanceAppWidgetReceiver that GlanceAppWidgetManager could list), so the update goes
// to that receiver for all its ids, which hands each to its WidgetUpdater's update, as updateAll does.
package uiadapt

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

object UpdateAll {
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") widget: Any, context: Context) {
        val receiver = ComponentName(context, "com.fenmelix.rpmlive.GaugeWidgetReceiver")
        val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(receiver)
        if (ids.isNotEmpty()) context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .setComponent(receiver).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids))
    }
}
