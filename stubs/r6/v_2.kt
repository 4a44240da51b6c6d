// Adapter: r6.v_2 is kotlinx.coroutines.flow.FlowKt (k is collect).
package r6

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object v_2 {
    suspend fun <T> k(flow: Flow<T>, collector: FlowCollector<T>) = flow.collect(collector)
}
