/*
 * Handles pointer input for one index by waiting for a gesture. Its down, step and lift callbacks
 * all share one ValueHolder, so a value set during the gesture is visible to each of them.
 */
package app.dashboard;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import callbacks.LiftCallback;
import continuations.Continuation;
import gestures.GestureBlock;
import gestures.GestureScope;
import gestures.ScrollDefaults;
import gestures.ScrollSpec;
import internal.ValueHolder;
import pointer.PointerInputScope;
import runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerHandler implements PointerInputEventHandler {
    public final int index;
    public final MutableState state;

    public PointerHandler(int index, MutableState state) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // A new holder is made on each invocation, so state from one gesture does not carry into
        // the next.
        ValueHolder valueHolder = new ValueHolder();
        ActionFunction onDown = new ActionFunction(3, valueHolder);
        ClampedStepper clampedStepper = new ClampedStepper(pointerInputScope, valueHolder, index, state);
        LiftCallback onUp = new LiftCallback(2, valueHolder);
        float defaultValue = ScrollDefaults.DEFAULT;
        ScrollSpec spec = ScrollSpec.DEFAULT;
        Object awaitGesture = GestureScope.awaitGesture(pointerInputScope, new GestureBlock(onDown, onUp, clampedStepper, spec, null), continuation);
        // Passes the suspension marker up when the gesture wait suspends, and otherwise finishes
        // with Unit.
        return awaitGesture == CoroutineSingletons.COROUTINE_SUSPENDED ? awaitGesture : Unit.INSTANCE;
    }
}
