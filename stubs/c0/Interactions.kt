// Adapter: foundation interaction names: c0.j_2 is androidx.compose.foundation.interaction.MutableInteractionSource
// (a is its interactions flow, a(interaction) its emit), wrapping the real one; c0.g_2 and c0.h_2 are
// interactions the code emits (a real Interaction each, unwrapped on emit).
package c0

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow

class j_2(@JvmField val real: MutableInteractionSource) : MutableInteractionSource by real {
    val a: Flow<Interaction> get() = real.interactions

    suspend fun a(interaction: Any) = real.emit(
        when (interaction) {
            is g_2 -> interaction.real
            is h_2 -> interaction.real
            else -> interaction as Interaction
        }
    )
}

class g_2(@JvmField val real: Interaction)

class h_2(@JvmField val real: Interaction)
