// Adapter: app.platform names. JobOwner is a kotlinx.coroutines CoroutineScope (job = its context's Job);
// PendingHolder a Compose MutableState (current = its value).
package app.platform

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.job

class JobOwner(@JvmField val real: CoroutineScope) {
    val job: Job get() = real.coroutineContext.job
}

class PendingHolder(@JvmField val real: MutableState<Any?>) {
    var current: Any?
        get() = real.value
        set(value) { real.value = value }
}
