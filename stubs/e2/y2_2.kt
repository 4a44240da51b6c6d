// Adapter: e2.y2_2 (kind 2) is the collector a material3 slider thumb runs over its interactions: presses and
// drags under way are kept in the list (e1.v_2, a SnapshotStateList), and taken out when they end.
package e2

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.flow.FlowCollector

class y2_2(@Suppress("UNUSED_PARAMETER") kind: Int, list: e1.v_2<*>) : FlowCollector<Interaction> {
    @Suppress("UNCHECKED_CAST")
    private val list = list.real as MutableList<Interaction>

    override suspend fun emit(value: Interaction) {
        when (value) {
            is PressInteraction.Press -> list.add(value)
            is PressInteraction.Release -> list.remove(value.press)
            is PressInteraction.Cancel -> list.remove(value.press)
            is DragInteraction.Start -> list.add(value)
            is DragInteraction.Stop -> list.remove(value.start)
            is DragInteraction.Cancel -> list.remove(value.start)
        }
    }
}
