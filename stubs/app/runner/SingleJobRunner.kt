// Adapter: app.runner.SingleJobRunner is a holder of at most one running job (Compose's SessionMutex):
// currentJob is the job that runs now.
package app.runner

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job

class SingleJobRunner {
    @JvmField val currentJob = AtomicReference<Job?>(null)
}
