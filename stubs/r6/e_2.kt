// Adapter: r6.e_2 is kotlinx.coroutines.flow.Flow (b is collect).
package r6

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

interface e_2<T> : Flow<T> {
    suspend fun b(collector: FlowCollector<T>) = collect(collector)
}
