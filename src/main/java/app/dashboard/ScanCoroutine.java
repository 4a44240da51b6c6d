/*
 * Runs one of four coroutine bodies from ScanCoroutineKt for a view model, picked by kind. invoke
 * makes a fresh instance through create, which also keeps the launching scope, then starts
 * invokeSuspend. That calls the chosen function once; if it suspends, the marker goes back so the
 * later resumption re-enters here.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block launched for one of ScanCoroutine.kt's coroutines: kind 0 the online lookup, 1 auto
 * polling, 2 the code scan, 3 the widget refresh.
 */
public final class ScanCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final CarViewModel viewModel;
    private final int kind;
    private CoroutineScope scope;
    /**
     * 0 until the chosen body has been called; any later invokeSuspend is its resumption and just
     * ends with Unit.
     */
    private int label;

    public ScanCoroutine(CarViewModel viewModel, Continuation<? super Unit> completion, int kind) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        ScanCoroutine c = new ScanCoroutine(viewModel, (Continuation<? super Unit>) completion, kind);
        c.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation<?>) c;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ScanCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed result is rethrown before the label check, so a body that fails after
        // suspending surfaces its exception here.
        kotlin.ResultKt.throwOnFailure(result);
        if (label != 0) return Unit.INSTANCE;
        label = 1;
        Object outcome;
        switch (kind) {
            case 0: outcome = ScanCoroutineKt.scanCoroutine0(scope, viewModel, this); break;
            case 1: outcome = ScanCoroutineKt.scanCoroutine1(scope, viewModel, this); break;
            case 2: outcome = ScanCoroutineKt.scanCoroutine2(scope, viewModel, this); break;
            // Any kind other than 0, 1 or 2 also runs scanCoroutine3.
            default: outcome = ScanCoroutineKt.scanCoroutine3(scope, viewModel, this); break;
        }
        // The suspension marker is passed back so the caller knows the body is still running;
        // anything else it returned becomes Unit.
        return outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? outcome : Unit.INSTANCE;
    }
}
