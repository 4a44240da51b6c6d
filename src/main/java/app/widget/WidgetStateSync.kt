/*
 * Handles each n1_2 value by its ordinal. Ordinal 0 cancels coroutineScope, and ordinal 4 runs
 * session.b for the widget when the state counter has advanced or syncing is not yet enabled;
 * other ordinals are ignored. lastWidgetState holds the counter seen on the last pass, so
 * unchanged counters are skipped.
 */
package app.widget

import app.glance.appwidget.n_2
import app.glance.appwidget.r1_2
import android.content.Context
import app.widget.a0_2
import app.widget.z_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import u0.n1_2
import u0.q1_2
import y3.i_2

class WidgetStateSync(
    private val session: n_2,
    private val widgetState: q1_2,
    private val lastWidgetState: Ref.LongRef,
    private val enabled: MutableStateFlow<Boolean>,
    private val context: Context,
    private val glanceId: r1_2,
    private val emitVisibilityJob: a0_2,
    private val repeatOnLifecycle: z_2,
    private val coroutineScope: CoroutineScope,
) : suspend (n1_2) -> Unit {
    override suspend fun invoke(value: n1_2) {
        when (value.ordinal) {
            0 -> {
                coroutineScope.cancel(null)
                return
            }
            4 -> {
                // Nothing new since the last pass and already enabled: only record the count.
                if (widgetState.a <= lastWidgetState.element && enabled.value) {
                    lastWidgetState.element = widgetState.a
                    return
                }
                // While still disabled this runs even with an unchanged counter: counter 5, last 5
                // and enabled false still call session.b.
                val processed: Boolean = session.b(context, glanceId.a() as i_2)
                // The enable and the visibility emission happen only on a pass where syncing is
                // disabled and session.b reports processed.
                if (!enabled.value && processed) {
                    enabled.emit(true)
                    emitVisibilityJob.b(repeatOnLifecycle.a_3)
                }
                lastWidgetState.element = widgetState.a
            }
            else -> return
        }
    }
}
