// Adapter: q6.c_2 is kotlinx.coroutines.channels.Channel (r is trySend, its result a q6.h_2 when the channel is
// closed and q6.i_2 when the send fails otherwise; l is receive). Of wraps a real channel and hands on to it.
package q6

import kotlinx.coroutines.channels.Channel

interface c_2<E> : Channel<E> {
    fun r(element: E): Any = trySend(element).let {
        if (it.isClosed) h_2(it.exceptionOrNull()) else if (it.isFailure) i_2 else Unit
    }

    suspend fun l(): E = receive()

    class Of<E>(real: Channel<E>) : c_2<E>, Channel<E> by real
}
