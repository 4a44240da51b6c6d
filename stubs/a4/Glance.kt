// Adapter: Glance app-widget names: a4.c_2 is androidx.glance.appwidget.AppWidgetId (a is its id);
// a4.y1_2 is SizeMode.Single; a4.b2_2.a is Tracing.enabled (a4.c2_2 is in c2_2.java);
// a4.k0_2 is the block GlanceAppWidget.deleted runs under the session lock (close the widget's session).
package a4

import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.Tracing
import androidx.glance.session.SessionManagerScope
import java.util.concurrent.atomic.AtomicBoolean

class c_2(@JvmField val a: Int) {
    val real: AppWidgetId get() = AppWidgetId(a)
}

object y1_2 {
    val real: SizeMode = SizeMode.Single
}

object b2_2 {
    val a: AtomicBoolean get() = Tracing.enabled
}

class k0_2(private val id: c_2, @Suppress("UNUSED_PARAMETER") completion: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) :
    suspend (SessionManagerScope) -> Any? {
    override suspend fun invoke(scope: SessionManagerScope): Any? = scope.closeSession(u.a_2.g0(id.a))
}
