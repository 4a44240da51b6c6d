// Adapter: h4.h_2 is androidx.glance.state.PreferencesGlanceStateDefinition; h4.f_2.a is
// GlanceState.deleteStore.
package h4

import android.content.Context
import androidx.glance.state.GlanceState
import androidx.glance.state.PreferencesGlanceStateDefinition

object h_2 {
    val real = PreferencesGlanceStateDefinition
}

object f_2 {
    suspend fun a(context: Context, definition: h_2, fileKey: String) = GlanceState.deleteStore(context, definition.real, fileKey)
}
