/*
 * Runs one of two short coroutine bodies, with the mode fixed at construction and carried into
 * every copy that k creates. invoke builds a fresh instance for the given completion and
 * immediately runs its m with Unit. Neither body suspends, so the result is returned straight
 * away. Both bodies call throwOnFailure on the incoming result first, so a failed result is thrown
 * before any view model state is touched.
 */
package app.dashboard;

import com.fenmelix.rpmlive.Native;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Mode 0 starts auto-polling when connected without an ECU error; mode 1 records a tank fill for the trip. */
public final class TripUseCoroutine extends x5.i_2 implements Function2 {

    public TripUseCoroutine(CarViewModel viewModel, v5.c_2 completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.viewModel = viewModel;
    }

    public final int mode;
    public final CarViewModel viewModel;

    @Override
    public final Object invoke(Object scope, Object completion) {
        o6.a0_2 coroutineScope = (o6.a0_2) scope;
        v5.c_2 continuation = (v5.c_2) completion;
        switch (mode) {
            case 0:
                {
                    // Runs on a new instance rather than on this one, so the object used as a
                    // factory keeps no per-run state.
                    TripUseCoroutine coroutine = (TripUseCoroutine) k(coroutineScope, continuation);
                    Object unit = Unit.INSTANCE;
                    coroutine.m(unit);
                    return unit;
                }
            default:
                {
                    TripUseCoroutine coroutine = (TripUseCoroutine) k(coroutineScope, continuation);
                    Object unit = Unit.INSTANCE;
                    coroutine.m(unit);
                    return unit;
                }
        }
    }

    @Override
    public final v5.c_2 k(Object value, v5.c_2 completion) {
        switch (mode) {
            case 0:
                return new TripUseCoroutine(viewModel, completion, 0);
            default:
                return new TripUseCoroutine(viewModel, completion, 1);
        }
    }

    @Override
    public final Object m(Object result) {
        switch (mode) {
            case 0:
                {
                    LapUtilsKt.throwOnFailure(result);
                    CarViewModel viewModel = this.viewModel;
                    // Polling starts only when both conditions hold: the view model is connected
                    // and ecuError holds null. Disconnected, or connected with an error set, the
                    // body does nothing.
                    if (viewModel.isConnected() && viewModel.ecuError.getValue() == null) {
                        viewModel.startAutoPoll();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    LapUtilsKt.throwOnFailure(result);
                    Native nativeLib = Native.INSTANCE;
                    CarViewModel viewModel = this.viewModel;
                    // Passes the current alt-run handle to tripUseTank before replacing it;
                    // reversing these two lines would send the new value instead.
                    nativeLib.tripUseTank(viewModel.tripHandle, viewModel.getAltRunHandle());
                    // The new handle is the number of supported PIDs plus one. For example, with
                    // 12 supported PIDs it becomes 13.
                    viewModel.setAltRunHandle(viewModel.getSupportedPids().size() + 1);
                    return Unit.INSTANCE;
                }
        }
    }
}
