// Adapter: app.datastore.FileStore is DataStore's FileStorage (real): fileProducer is its produceFile,
// activeFilesLock and activeFiles its companion's.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datastore

import androidx.datastore.core.FileStorage
import app.privateGet

class FileStore(@JvmField val real: FileStorage<*>) {
    val fileProducer: Any get() = real.privateGet("produceFile")!!

    companion object {
        @JvmStatic val activeFilesLock: Any get() = FileStorage.activeFilesLock
        @JvmStatic val activeFiles: MutableSet<String> get() = FileStorage.activeFiles
    }
}
