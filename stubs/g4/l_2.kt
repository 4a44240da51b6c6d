// Adapter: g4.l_2 is androidx.glance.session.SessionManagerScope (the scope SessionManager.runWithLock hands
// its block), wrapping the real one: a(context, key) is isSessionRunning, b(context, session) startSession
// (the session unwrapped), a[key] getSession (its a4.n_2 wrapper).
package g4

import android.content.Context
import androidx.glance.session.SessionManagerScope

class l_2(@JvmField val real: SessionManagerScope) : SessionManagerScope by real {
    suspend fun a(context: Context, key: String): Boolean = real.isSessionRunning(context, key)

    suspend fun b(context: Context, session: a4.n_2) = real.startSession(context, session.real)

    val a: Sessions get() = Sessions(real)

    class Sessions(private val real: SessionManagerScope) {
        operator fun get(key: String): a4.n_2? = real.getSession(key)?.let { a4.n_2.of(it) }
    }
}

// Adapter: g4.a0_2 is the Glance session worker's scope (androidx.glance.session.TimerScope, a CoroutineScope).
class a0_2(@JvmField val real: kotlinx.coroutines.CoroutineScope) : kotlinx.coroutines.CoroutineScope by real
