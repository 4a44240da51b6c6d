// Adapter: androidx.compose.runtime's ProduceStateScope (u0.i1_2, wraps a real one) and the collector
// collectAsState's producer passes to the flow (u0.g2_2 kind 1: each value becomes the scope's value).
package u0

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector

class i1_2(@JvmField val real: ProduceStateScope<Any?>)

class g2_2(private val target: i1_2, @Suppress("UNUSED_PARAMETER") kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) { target.real.value = value }
}
