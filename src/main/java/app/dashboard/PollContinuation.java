/*
 * Keeps the suspended progress of CarViewModel.queryVehicleInfo: Z$0 holds a boolean across the
 * suspension, result receives the value the coroutine resumes with, and label records the resume
 * point.
 */
package app.dashboard;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Continuation of {@link CarViewModel#queryVehicleInfo}.
 */
public final class PollContinuation extends ContinuationImpl {
    public boolean Z$0;
    public Object result;
    public int label;
    public final CarViewModel viewModel;

    public PollContinuation(CarViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object outcome) {
        this.result = outcome;
        // Setting the sign bit marks the call as a resume, so queryVehicleInfo reuses this object
        // and its saved state instead of the null and false passed here.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.queryVehicleInfo(null, false, this);
    }
}
