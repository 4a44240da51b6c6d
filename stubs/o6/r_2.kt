// Adapter: o6.r_2 is kotlinx.coroutines.Deferred (h0 is await). A Deferred that the real library makes is wrapped
// once in Of, which hands the wait on to it.
package o6

import kotlinx.coroutines.Deferred

interface r_2 {
    suspend fun h0(): Any?

    class Of(val real: Deferred<*>) : r_2 {
        override suspend fun h0(): Any? = real.await()
    }
}
