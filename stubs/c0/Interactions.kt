// Adapter: androidx.compose.foundation.interaction under the code's names: c0.j_2 = MutableInteractionSource
// (a = its interactions flow, a(interaction) = emit); c0.g_2 and c0.h_2 = boxed Interactions it emits (the
// start and the end of one press or drag), unwrapped on the way in.
package c0

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow

class j_2(@JvmField val real: MutableInteractionSource) {
    val a: Flow<Interaction> get() = real.interactions

    suspend fun a(interaction: g_2) = real.emit(interaction.real)

    suspend fun a(interaction: h_2) = real.emit(interaction.real)
}

class g_2(@JvmField val real: Interaction)

class h_2(@JvmField val real: Interaction)
