/*
 * A coroutine body for the run screen: invoke builds a fresh copy through k and runs its m. That
 * call starts runCheckLoop on the view model once and passes its suspension marker back up.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The run screen's effect: kind 1 feeds the native run check every 20 ms while the screen shows (runCheckLoop). */
public final class RunEffect extends x5.i_2 implements Function2 {
    public final CarViewModel viewModel;
    public final int kind;
    /**
     * The step reached: 0 before runCheckLoop has started, 1 after it. A resumed instance only
     * checks the result and ends.
     */
    public int label;

    public RunEffect(CarViewModel viewModel, v5.c_2 completion, int kind) {
        super(2, completion);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RunEffect) k(scope, (v5.c_2) completion)).m(Unit.INSTANCE);
    }

    @Override
    public final v5.c_2 k(Object value, v5.c_2 completion) {
        return new RunEffect(viewModel, completion, kind);
    }

    @Override
    public final Object m(Object result) {
        if (label == 0) {
            LapUtilsKt.throwOnFailure(result);
            // Set before the call so that, if runCheckLoop suspends, the resumption takes the else
            // branch instead of starting a second loop.
            label = 1;
            Object outcome = RunCheckLoopKt.runCheckLoop(viewModel, this);
            if (outcome == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) return outcome;
        } else {
            LapUtilsKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
