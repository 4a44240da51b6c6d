/*
 * Handles three setting changes chosen by variant. Each writes the new value into the shared state
 * first, then saves or applies it. Variant 0 saves the tint and bumps the view model's change
 * count. Variant 1 recomputes the board layout from a new size. Any other variant saves the
 * keep-awake switch.
 */
package app.dashboard;

import com.fenmelix.rpmlive.Native;
import unit.IntSize;
import runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

// Setting callbacks: variant 0 stores the tint, 1 reacts to a new board size, otherwise the keep-awake switch.
public final class SettingsActionLambda implements Function1 {
    public final MutableState state;

    public final CarViewModel vm;

    public final int variant;

    public SettingsActionLambda(
            CarViewModel vm, MutableState state, int variant) {
        this.variant = variant;
        this.vm = vm;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (variant) {
            case 0: {
                String it = (String) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                this.state.setValue(it);

                CarViewModel vm = this.vm;
                // This is the same preference key that ChartCanvasDrawer reads to pick its trace
                // colour.
                Native.INSTANCE.setPrefString("appearance.tint", it);
                vm.setChangeCount(vm.getChangeCount() + 1);

                return Unit.INSTANCE;
            }
            case 1: {
                IntSize sizeObj = (IntSize) arg;
                long intSize = sizeObj.packedValue;
                // The state receives a new IntSize built from the incoming packed value.
                IntSize size = new IntSize(intSize);

                this.state.setValue(size);

                long packedSize = sizeObj.packedValue;
                int width = (int) (packedSize >> 32);
                int height = (int) (packedSize & 0xffffffffL);
                // A zero or negative dimension leaves the view model untouched.
                if (width > 0 && height > 0) {
                    long sampleKey = (long) width << 32 | height;

                    CarViewModel vm = this.vm;
                    // Repeated callbacks with an unchanged size skip the layout work.
                    if (sampleKey != vm.lastScreenSize) {
                        vm.lastScreenSize = sampleKey;
                        boolean isLandscape = width > height;
                        // Example: width 2400 and height 1080 give landscape true and an aspect of
                        // about 2.22.
                        double value = ((double) width) / ((double) height);
                        vm.screenAspect = value;

                        Native nativeLib = Native.INSTANCE;
                        // The aspect is recorded on the board before auto layout runs with the
                        // same values.
                        nativeLib.boardNoteAspect(vm.boardHandle, value, isLandscape);
                        nativeLib.boardAutoLayout(vm.boardHandle, isLandscape, value, false);

                        vm.landscape.setValue(isLandscape);

                        // The landscape flag and the board revision change only after the native
                        // layout calls have finished.
                        vm.setBoardRevision(vm.getBoardRevision() + 1);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Boolean newState = (Boolean) arg;
                boolean boolValue = newState.booleanValue();
                this.state.setValue(newState);
                // Saved as "1" or "0", not as a Boolean.
                Native.INSTANCE.setPrefString("prefs.keepAwake", boolValue ? "1" : "0");
                return Unit.INSTANCE;
            }
        }
    }
}
