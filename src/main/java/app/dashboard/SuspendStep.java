/*
 * Holds the resumable state of CarViewModel.runDiagnostics, meaning its saved locals, its latest
 * result and its label.
 */
package app.dashboard;

import coroutines.ContinuationImpl;
import java.io.Serializable;

public final class SuspendStep extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Serializable L$2;
    public Object result;
    public int label;
    public final CarViewModel viewModel;

    public SuspendStep(CarViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its low bits, then runs runDiagnostics again
        // with this object.
        this.label |= Integer.MIN_VALUE;
        return CarViewModel.runDiagnostics(this.viewModel, this);
    }
}
