package app.dashboard;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FetchContinuation extends x5.ContinuationImpl {
    public Object result;
    public int continuationBits;
    public final BluetoothTransport repository;

    public FetchContinuation(BluetoothTransport repository, x5.ContinuationImpl next) {
        super(next);
        this.repository = repository;
    }

    /**
     * Stores the outcome, sets the sign bit (Integer.MIN_VALUE), and re-enters
     * connectDevice with this object. The suspended marker is returned as it is, and anything else
     * is wrapped in r5.Result.
     */
    @Override
    public final Object m(Object outcome) {
        this.result = outcome;
        this.continuationBits |= Integer.MIN_VALUE;
        Object device = repository.connectDevice(null, this);
        return device == CoroutineSingletons.COROUTINE_SUSPENDED ? device : new r5.Result(device);
    }
}
