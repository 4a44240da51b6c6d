package widget

import android.content.Context
import android.os.Bundle
import androidx.glance.session.GlanceSessionManager
import com.fenmelix.rpmlive.GaugeWidgetReceiver
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/** GlanceAppWidgetReceiver.onUpdate's block: every widget id is updated, all at once. */
class WidgetUpdateCoroutine(
    private val receiver: GaugeWidgetReceiver,
    private val context: Context,
    private val appWidgetIds: IntArray,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") arity: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        appWidgetIds.map { scope.async { receiver.glanceAppWidget.update(context, it) } }.awaitAll()
    }
}

/** GlanceAppWidgetReceiver.onDeleted's block: each deleted widget is closed and its state dropped. */
class WidgetDeletedCoroutine(
    private val receiver: GaugeWidgetReceiver,
    private val context: Context,
    private val appWidgetIds: IntArray,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        appWidgetIds.forEach { receiver.glanceAppWidget.onDelete(context, it) }
    }
}

/**
 * GlanceAppWidgetReceiver's options-changed (kind 0, the argument is the options Bundle) and
 * trigger-action (kind 1, the argument is the action key) blocks: the widget's running session gets
 * the new options or runs the action's lambda; a widget without a session is updated first, which
 * starts one.
 */
class WidgetActionCoroutine(
    private val receiver: GaugeWidgetReceiver,
    private val context: Context,
    private val appWidgetId: Int,
    private val argument: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val key = u.a_2.g0(appWidgetId)
        var session = GlanceSessionManager.runWithLock { getSession(key) }
        if (session == null) {
            receiver.glanceAppWidget.update(context, appWidgetId)
            session = GlanceSessionManager.runWithLock { getSession(key) } ?: return
        }
        suspendCoroutineUninterceptedOrReturn<Unit> {
            if (kind == 0) a4.n_2.updateAppWidgetOptions(session, argument as Bundle, it)
            else a4.n_2.runLambda(session, argument as String, it)
        }
    }
}
