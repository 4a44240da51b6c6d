/*
 * Four suspend routines drive a CarViewModel. One runs a guarded lookup, one starts auto-polling
 * only while connected, one runs a guarded connect and publishes its report, and one passes a
 * WidgetUpdater and the application to b1_2.V. The lookup and connect routines reset view-model
 * flags in finally blocks, and the other two swallow every Throwable.
 */
package app.dashboard

import android.app.Application
import androidx.glance.appwidget.protobuf.b1_2
import kotlinx.coroutines.CoroutineScope

internal suspend fun scanCoroutine0(
    scope: CoroutineScope,
    viewModel: CarViewModel
) {
    val runningFlag = viewModel.lookupRunning
    try {
        CarViewModel.runGuarded(viewModel) { viewModel.runLookup(scope) }
    } finally {
        // Runs on success, exception or cancellation, so the lookup flag and snapshot are cleared
        // either way.
        runningFlag.value = false
        viewModel.setSnapshot(null)
    }
}

internal suspend fun scanCoroutine1(
    scope: CoroutineScope,
    viewModel: CarViewModel
) {
    if (!viewModel.isConnected) return
    try {
        viewModel.startAutoPoll()
    } catch (e: Throwable) {
        // Polling failures are ignored.
    }
}

internal suspend fun scanCoroutine2(
    scope: CoroutineScope,
    viewModel: CarViewModel
) {
    try {
        val event: CodeReport? = CarViewModel.runGuarded(viewModel) { viewModel.runConnect(scope) }
        // The report, which may be null, is saved before it becomes the current snapshot.
        CarViewModel.savePreClearSnapshot(viewModel, event)
        viewModel.setSnapshot(event)
    } finally {
        // Busy is cleared even when runConnect throws or the coroutine is cancelled.
        viewModel.setBusy(false)
    }
}

internal suspend fun scanCoroutine3(scope: CoroutineScope, viewModel: CarViewModel) {
    try {
        val updater = WidgetUpdater()
        val application = viewModel.getApplication<Application>()
        b1_2.V(updater, application)
    } catch (e: Throwable) {
        // Failures are ignored.
    }
}
