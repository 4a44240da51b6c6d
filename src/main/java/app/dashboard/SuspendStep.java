package app.dashboard;

import coroutines.ContinuationImpl;
import java.io.Serializable;

/**
 * Continuation frame for runDiagnostics. Each resume stores the result and re-enters
 * runDiagnostics with this same frame.
 */
public final class SuspendStep extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Serializable L$2;
    public Object result;
    public int label;
    public final CarViewModel this$0;

    public SuspendStep(CarViewModel carViewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = carViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps the step number in the low bits.
        this.label |= Integer.MIN_VALUE;
        return CarViewModel.runDiagnostics(this.this$0, this);
    }
}
