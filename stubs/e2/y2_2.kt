// Adapter: e2.y2_2 kind 2 is material3's slider-thumb interaction collector (SliderDefaults.Thumb's
// FlowCollector, which adds press and drag starts to a SnapshotStateList and removes them on their end): the
// library's own collector, made over the list that e1.v_2 holds.
package e2

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class y2_2(@Suppress("UNUSED_PARAMETER") kind: Int, list: e1.v_2<*>) : FlowCollector<Interaction> by (
    Class.forName("androidx.compose.material3.SliderDefaults\$Thumb\$1\$1\$1")
        .getDeclaredConstructor(SnapshotStateList::class.java).apply { isAccessible = true }
        .newInstance(list.real) as FlowCollector<Interaction>)
