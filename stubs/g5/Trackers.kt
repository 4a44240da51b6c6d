// Adapter: WorkManager's constraint trackers under the code's names, each holding the real one, made with the
// TaskExecutor that the androidx.lifecycle.v0_2 holds: a_2 = BatteryChargingTracker, b_2 = BatteryNotLowTracker,
// g_2 = NetworkStateTracker, h_2 = StorageNotLowTracker.
package g5

import android.content.Context
import androidx.lifecycle.v0_2
import androidx.work.impl.constraints.trackers.BatteryChargingTracker
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker
import androidx.work.impl.constraints.trackers.NetworkStateTracker
import androidx.work.impl.constraints.trackers.StorageNotLowTracker
import androidx.work.impl.utils.taskexecutor.TaskExecutor

class a_2(context: Context, executor: v0_2) { @JvmField val real = BatteryChargingTracker(context, executor.real as TaskExecutor) }
class b_2(context: Context, executor: v0_2) { @JvmField val real = BatteryNotLowTracker(context, executor.real as TaskExecutor) }
class g_2(context: Context, executor: v0_2) { @JvmField val real = NetworkStateTracker(context, executor.real as TaskExecutor) }
class h_2(context: Context, executor: v0_2) { @JvmField val real = StorageNotLowTracker(context, executor.real as TaskExecutor) }
