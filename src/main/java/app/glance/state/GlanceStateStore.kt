/*
 * Keeps one DataStore per key for the process: reads and updates look it up or create it in
 * getDataStore, and deleteState removes both the cache entry and the key's file. All map access
 * and store creation happen under the shared mutex, so two concurrent callers for a new key get
 * the same instance.
 */
package app.glance.state

import android.content.Context
import androidx.datastore.core.DataStore
import app.glance.appwidget.AppWidgetStateDefinition
import app.glance.appwidget.WidgetTask
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Process-local cache of DataStores by key, guarded by a mutex. */
internal object GlanceStateStore : StateStore {
  private val mutex = Mutex()
  private val dataStores = mutableMapOf<String, DataStore<*>>()

  suspend fun <T> updateState(
    context: Context,
    definition: AppWidgetStateDefinition,
    key: String,
    update: WidgetTask,
  ): T {
    val dataStore = getDataStore<T>(context, definition, key)
    // The task's result is cast to T without a runtime check, so a mismatched type only surfaces
    // where the value is later used.
    return dataStore.updateData { update(it) as T }
  }

  suspend fun <T> readState(
    context: Context,
    definition: StateDefinition,
    key: String,
  ): T {
    return getDataStore<T>(context, definition, key).data.first()
  }

  suspend fun deleteState(
    context: Context,
    definition: StateDefinition,
    key: String,
  ) {
    mutex.withLock {
      dataStores.remove(key)
      definition.fileFor(context, key).delete()
    }
  }

  @Suppress("UNCHECKED_CAST")
  private suspend fun <T> getDataStore(
    context: Context,
    definition: StateDefinition,
    key: String,
  ): DataStore<T> =
    mutex.withLock {
      val cachedDataStore = dataStores[key]
      if (cachedDataStore != null) {
        return@withLock cachedDataStore as DataStore<T>
      }

      val dataStore = definition.createDataStore(context, key)
      dataStores[key] = dataStore
      return@withLock dataStore as DataStore<T>
    }
}
