package tracking;

/** Whether a lifecycle owner is between start and stop; its observer (StartStopObserver, variant 1) keeps started. */
public final class ForegroundTracker {
    public boolean started;

    public ForegroundTracker(androidx.lifecycle.Lifecycle lifecycle) {
        lifecycle.addObserver(new app.dashboard.StartStopObserver(1, this));
    }
}
