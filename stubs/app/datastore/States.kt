// Adapter: app.datastore.StoreState, UninitializedState and FinalState are DataStore's State, UnInitialized
// and Final (real; internal to the library).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datastore

internal typealias StoreState = androidx.datastore.core.State<*>
internal typealias UninitializedState = androidx.datastore.core.UnInitialized
internal typealias FinalState = androidx.datastore.core.Final<*>
