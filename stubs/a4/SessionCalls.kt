// Adapter: the suspend members of a4.n_2 (the code's name for Glance's AppWidgetSession, n_2.java) over the
// real session: a(context, error) is Session.onCompositionError.
package a4

import android.content.Context
import androidx.glance.session.Session

abstract class SessionCalls(@JvmField val real: Session) {
    suspend fun a(context: Context, error: Throwable) = real.onCompositionError(context, error)
}
