// Adapter: r6.f_2 is kotlinx.coroutines.flow.FlowCollector (h is emit).
package r6

import kotlinx.coroutines.flow.FlowCollector

interface f_2<T> : FlowCollector<T> {
    suspend fun h(value: T) = emit(value)
}
