package app.dashboard;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Continuation of {@link CarViewModel#runT1Check}.
 */
public final class ReadContinuation2 extends ContinuationImpl {
    /**
     * L$0 and I$0 to I$3 hold runT1Check's byte array and ints across suspensions.
     */
    public byte[] L$0;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public Object result;
    public int label;
    public final CarViewModel this$0;

    public ReadContinuation2(CarViewModel diagnosticsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = diagnosticsViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit marks a resumption so runT1Check reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runT1Check(this);
    }
}
