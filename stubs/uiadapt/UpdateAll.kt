// Adapter: b1_2.V, Glance's suspend GlanceAppWidget.updateAll that R8 merged into b1_2, for the Kotlin caller
// `b1_2.V(widget, context)`. The app's GlanceAppWidget is WidgetUpdater (its update inlined, see a4.s_2) and its
// receiver is a plain AppWidgetProvider, so the ids come from AppWidgetManager, where getGlanceIds reads them,
// and each goes to the widget's update, as updateAll does.
package uiadapt

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import app.dashboard.WidgetUpdater
import com.fenmelix.rpmlive.GaugeWidgetReceiver

object UpdateAll {
    suspend operator fun invoke(widget: WidgetUpdater, context: Context) {
        val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, GaugeWidgetReceiver::class.java))
        for (id in ids) widget.update(context, id)
    }
}
