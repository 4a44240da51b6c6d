// Adapter: g4.m_2 is androidx.glance.session.SessionManager (a is runWithLock, its block taking the
// SessionManagerScope); g4.n_2 is the library's GlanceSessionManager.
package g4

import androidx.glance.session.GlanceSessionManager
import androidx.glance.session.SessionManagerScope

interface m_2 {
    suspend fun a(block: suspend (SessionManagerScope) -> Any?): Any?
}

object n_2 : m_2 {
    override suspend fun a(block: suspend (SessionManagerScope) -> Any?): Any? =
        GlanceSessionManager.runWithLock { block(this) }
}
