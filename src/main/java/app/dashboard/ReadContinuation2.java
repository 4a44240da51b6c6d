/*
 * Keeps the suspended progress of CarViewModel.runT1Check: a byte array and four ints for the
 * resumed call, plus the resume value and label.
 */
package app.dashboard;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Continuation of {@link CarViewModel#runT1Check}.
 */
public final class ReadContinuation2 extends ContinuationImpl {
    public byte[] L$0;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public Object result;
    public int label;
    public final CarViewModel viewModel;

    public ReadContinuation2(CarViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object outcome) {
        this.result = outcome;
        // The sign bit on label tells runT1Check this is a resume, so it continues from this
        // object's saved fields rather than starting over.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.runT1Check(this);
    }
}
