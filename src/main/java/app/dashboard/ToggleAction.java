/*
 * Handles a button press by writing the toggle state and then, only if the view model is connected
 * and neither busy nor running a lookup, launching a ScanCoroutine on the scope obtained from the
 * view model. Both branches use that guard, so a press while work is running only changes the
 * state.
 */
package app.dashboard;


import coroutines.CoroutineDelay;


import runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Sets the state and, when connected and idle, starts a lookup ({@code kind} 0) or a scan (any other value). */
public final class ToggleAction implements Function0 {

    public final int kind;

    public final CarViewModel viewModel;

    public final MutableState toggleState;

    public ToggleAction(CarViewModel viewModel, MutableState toggleState, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.toggleState = toggleState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The state is written before the guard, so it changes even when no lookup starts.
                this.toggleState.setValue(Boolean.FALSE);
                CarViewModel viewModel = this.viewModel;
                if (!viewModel.isLookupRunning() && !viewModel.isBusy() && viewModel.isConnected()) {
                    // Set before launching, so a repeated press fails the guard instead of
                    // starting a second lookup.
                    viewModel.lookupRunning.setValue(Boolean.TRUE);
                    viewModel.setStatusLine(null);
                    CoroutineDelay.launch(androidx.lifecycle.o0_2.g(viewModel), null, new ScanCoroutine(viewModel, null, 0), 3);
                }
                return Unit.INSTANCE;
            default:
                this.toggleState.setValue(Boolean.TRUE);
                CarViewModel scanViewModel = this.viewModel;
                if (!scanViewModel.isBusy() && !scanViewModel.isLookupRunning() && scanViewModel.isConnected()) {
                    scanViewModel.setBusy(true);
                    // The previous snapshot and the status line are cleared before the scan
                    // coroutine, mode 2, starts.
                    scanViewModel.setSnapshot(null);
                    scanViewModel.setStatusLine(null);
                    CoroutineDelay.launch(androidx.lifecycle.o0_2.g(scanViewModel), null, new ScanCoroutine(scanViewModel, null, 2), 3);
                }
                return Unit.INSTANCE;
        }
    }
}
