package app.glance.appwidget

import android.content.Context
import com.fenmelix.rpmlive.GaugeWidgetReceiver
import kotlinx.coroutines.CoroutineScope

/**
 * GlanceAppWidgetReceiver.updateManager's block. The library records there which GlanceAppWidget a
 * GlanceAppWidgetReceiver serves, for GlanceAppWidgetManager; this receiver is not one of its
 * receivers, so there is nothing to record.
 */
class WidgetCoroutine(
    @Suppress("UNUSED_PARAMETER") context: Context,
    @Suppress("UNUSED_PARAMETER") receiver: GaugeWidgetReceiver,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") arity: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
