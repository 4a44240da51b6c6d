/*
 * Serves a Glance home-screen widget. update and onDelete each pass work built from the widget id
 * to runner.a; onDelete then hands the id to errorReporter, when one is set, in its finally block.
 * refreshContent reads a JSON snapshot from the native library and renders ValueCardContent with
 * whatever it parsed.
 */
package app.dashboard

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.glance.appwidget.protobuf.b1_2
import com.fenmelix.rpmlive.Native.INSTANCE as Native
import java.util.concurrent.CancellationException
import org.json.JSONObject

class WidgetUpdater {
    private val runner: g4.m_2 = g4.n_2
    private val stateStore: a4.y1_2 = a4.y1_2
    private val errorReporter: h4.h_2? = h4.h_2

    suspend fun update(context: Context, appWidgetId: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && a4.b2_2.a.get()) {
            a4.c2_2.a("GlanceAppWidget::update", 0)
        }
        val id = a4.c_2(appWidgetId)
        runner.a(a4.s_2(context, id, this, null))
    }

    suspend fun onDelete(context: Context, appWidgetId: Int) {
        val id = a4.c_2(appWidgetId)
        runner.a(a4.k0_2(id, null, 0))

        // Because the finally block runs however the try ends, the reporter call is made on every
        // deletion whenever errorReporter is non-null.
        try {
            // This widget runs nothing of its own when it is deleted.
        } catch (e: CancellationException) {
            // Cancellation still removes the stored state below.
        } catch (e: Throwable) {
            Log.e("GlanceAppWidget", "Error in user-provided deletion callback", e)
        } finally {
            val reporter = errorReporter
            if (reporter != null) {
                h4.f_2.a(context, reporter, u.a_2.g0(appWidgetId))
            }
        }
    }

    suspend fun refreshContent(context: Context) {
        // Storage is prepared before available is checked, so it happens even when no snapshot can
        // be read.
        Native.prepareStorage(context)

        val json = if (Native.available) {
            Native.snapshotJson()
        } else {
            null
        }

        // Unparseable JSON becomes null instead of throwing, so ValueCardContent gets null both
        // when the native library is unavailable and when its snapshot is malformed.
        val snap = json?.let {
            runCatching { JSONObject(it) }.getOrNull()
        }

        b1_2.R {
            ValueCardContent(snap, context, 1)
        }
    }
}
