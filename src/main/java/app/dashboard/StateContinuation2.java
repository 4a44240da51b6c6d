package app.dashboard;

import java.util.List;

public final class StateContinuation2 extends x5.c_2 {
    public final DiagnosticsViewModel owner;
    public Object result;
    public DiagnosticsViewModel snapshot;
    public int label;

    public StateContinuation2(DiagnosticsViewModel diagnosticsViewModel, x5.c_2 completion) {
        super(completion);
        this.owner = diagnosticsViewModel;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        // Stores the result and sets the top bit of label, then re-enters identifyVehicle with
        // this same object.
        this.label |= Integer.MIN_VALUE;
        List list = DiagnosticsViewModel.FLAG_BITS;
        return this.owner.identifyVehicle(this);
    }
}
