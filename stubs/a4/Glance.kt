// Adapter: Glance app-widget names: a4.c_2 is androidx.glance.appwidget.AppWidgetId (a is its id);
// a4.y1_2 is SizeMode.Single; a4.b2_2.a is Tracing.enabled (a4.c2_2 is in c2_2.java);
// a4.k0_2 is the block GlanceAppWidget.deleted runs under the session lock (close the widget's session),
// and (kind 11) the window recomposer's animation-scale collector.
package a4

import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.Tracing
import androidx.glance.session.SessionManagerScope
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.StateFlow

class c_2(@JvmField val a: Int) {
    val real: AppWidgetId get() = AppWidgetId(a)
}

object y1_2 {
    val real: SizeMode = SizeMode.Single
}

object b2_2 {
    val a: AtomicBoolean get() = Tracing.enabled
}

// Kind 11 is the block the window recomposer launches to keep a MotionDurationScale (e2.c2_2) at the
// system's animation scale: it collects the scale flow into it.
class k0_2 private constructor(private val id: c_2?, private val flow: StateFlow<*>?, private val scale: e2.c2_2?) :
    suspend (Any?) -> Any? {
    constructor(id: c_2, @Suppress("UNUSED_PARAMETER") completion: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) : this(id, null, null)

    constructor(flow: StateFlow<*>, scale: e2.c2_2, @Suppress("UNUSED_PARAMETER") completion: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) :
        this(null, flow, scale)

    override suspend fun invoke(scope: Any?): Any? =
        if (id != null) (scope as SessionManagerScope).closeSession(u.a_2.g0(id.a))
        else flow!!.collect { scale!!.f.g((it as Number).toFloat()) }
}
