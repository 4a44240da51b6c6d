/*
 * Mirrors a lifecycle's started state into one of two targets, chosen by variant. Variant 0 turns
 * the view model's simulation on at start and off at stop. Any other variant sets the tracker's
 * started flag the same way. Only ON_START and ON_STOP have an effect; other events leave the
 * target unchanged.
 */
package app.dashboard;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import tracking.ForegroundTracker;
import kotlin.jvm.internal.Intrinsics;

public final class StartStopObserver implements LifecycleEventObserver {

    public final Object target;

    public final int variant;

    public StartStopObserver(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (this.variant) {
            case 0:
                CarViewModel viewModel = (CarViewModel) this.target;
                switch (event) {
                    case ON_START:
                        viewModel.setSimulation(true);
                        break;
                    case ON_STOP:
                        viewModel.setSimulation(false);
                        break;
                    default:
                        break;
                }
                return;
            default:
                // Any non-zero variant takes this branch, so the target must then be a
                // ForegroundTracker.
                ForegroundTracker tracker = (ForegroundTracker) this.target;
                Intrinsics.checkNotNullParameter(tracker, "this$0");
                if (event == Lifecycle.Event.ON_START) {
                    tracker.started = true;
                    return;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    tracker.started = false;
                    return;
                } else {
                    return;
                }
        }
    }
}
