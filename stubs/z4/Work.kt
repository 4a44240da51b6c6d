// Adapter: WorkManager names: z4.l_2 is ListenableWorker.Result.Success (real), z4.f_2.c is Data.EMPTY.
package z4

import androidx.work.Data
import androidx.work.ListenableWorker

typealias l_2 = ListenableWorker.Result.Success

object f_2 {
    @JvmField val c: Data = Data.EMPTY
}
