package app.dashboard;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Continuation of {@link CarViewModel#queryVehicleInfo}.
 */
public final class PollContinuation extends ContinuationImpl {
    /**
     * Z$0 keeps queryVehicleInfo's boolean argument across a suspension.
     */
    public boolean Z$0;
    public Object result;
    public int label;
    public final CarViewModel this$0;

    public PollContinuation(CarViewModel diagnosticsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = diagnosticsViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption, so queryVehicleInfo reuses this
        // continuation and restores saved state instead of reading the arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.queryVehicleInfo(null, false, this);
    }
}
