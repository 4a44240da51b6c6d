package app.dashboard;

import coroutines.ContinuationImpl;
import intrinsics.CoroutineSingletons;

/**
 * Continuation for WidgetUpdater.refreshContent. Each resume stores the value in result, then
 * calls refreshContent again with a null first argument and this object.
 */
public final class ConnectContinuation extends ContinuationImpl {
    public final WidgetUpdater owner;
    public Object result;
    public int label;

    public ConnectContinuation(WidgetUpdater widgetUpdater, ContinuationImpl delegate) {
        super(delegate);
        this.owner = widgetUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        this.owner.refreshContent(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
