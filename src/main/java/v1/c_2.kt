// runSession = Glance's runSession (SessionWorker.kt, private to the library, so reached by reflection):
// runs a session's composition under the timer scope until it ends or times out; fileSizeText = the app's
// file-size text for the file lists.
package v1

import android.content.Context
import app.glance.appwidget.AppWidgetSession
import app.widget.a0_2
import app.widget.z_2
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job

object c_2 {
    private val runSessionMethod = Class.forName("androidx.glance.session.SessionWorkerKt").declaredMethods
        .first { it.name == "runSession" && it.parameterCount == 6 }.apply { isAccessible = true }

    suspend fun runSession(timer: a0_2, context: Context, session: AppWidgetSession, timeouts: z_2, effectJob: () -> Job): Any? =
        suspendCoroutineUninterceptedOrReturn {
            try {
                runSessionMethod.invoke(null, timer.real, context, session.real, timeouts.real, effectJob, it)
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        }

    @JvmStatic fun fileSizeText(bytes: Long): String = when {
        bytes < 1024 -> "$bytes B"
        bytes < 1024 * 1024 -> String.format(java.util.Locale.US, "%.1f KB", bytes / 1024.0)
        else -> String.format(java.util.Locale.US, "%.1f MB", bytes / (1024.0 * 1024.0))
    }
}
