// Adapter: u0.i1_2 is androidx.compose.runtime.ProduceStateScope (produceState's scope), wrapping the real one;
// u0.g2_2 (kind 1) is collectAsState's collector, which sets each value into that scope's state.
package u0

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector

class i1_2(@JvmField val real: ProduceStateScope<Any?>)

class g2_2(private val target: i1_2, @Suppress("UNUSED_PARAMETER") kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        target.real.value = value
    }
}
