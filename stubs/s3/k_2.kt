// Adapter: s3.k_2 = a DataStore actor message (androidx.datastore.core.Message, internal to Kotlin callers), held.
package s3

class k_2(@JvmField val real: Any)
