package app.dashboard;

import coroutines.ContinuationImpl;

/**
 * Continuation for WidgetUpdater.refreshContent. Each resume stores the value in result, then
 * calls refreshContent again with a null first argument and this object, and returns what that call returns.
 */
public final class ConnectContinuation extends ContinuationImpl {
    public final WidgetUpdater owner;
    public Object result;
    public int label;

    public ConnectContinuation(WidgetUpdater owner, ContinuationImpl delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshContent(null, this);
    }
}
