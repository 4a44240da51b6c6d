// Adapter: app.glance.state names: StateDefinition (also app.glance.appwidget.AppWidgetStateDefinition) is
// Glance's GlanceStateDefinition (real; createDataStore = getDataStore, fileFor = getLocation); StateStore is
// the role of the library's GlanceState object (its ConfigManager), named only as GlanceStateStore's type.
package app.glance.state

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.glance.state.GlanceStateDefinition
import java.io.File

open class StateDefinition(@JvmField val real: GlanceStateDefinition<*>) {
    suspend fun createDataStore(context: Context, key: String): DataStore<*> = real.getDataStore(context, key)
    fun fileFor(context: Context, key: String): File = real.getLocation(context, key)
}

interface StateStore
