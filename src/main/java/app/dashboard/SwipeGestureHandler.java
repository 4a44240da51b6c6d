package app.dashboard;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Pointer handler for a tile swipe. All four callbacks share the same state holders, so a change
 * made by one is seen by the others.
 */
public final class SwipeGestureHandler implements PointerInputEventHandler {
    public final long colorArgb;
    public final u0.v0_2 positionX;
    public final u0.v0_2 positionY;
    public final u0.v0_2 isDragging;
    public final u0.v0_2 isPressed;
    public final CarViewModel store;
    public final t1.a_2 hapticFeedback;

    public SwipeGestureHandler(long colorArgb, u0.v0_2 positionX, u0.v0_2 positionY, u0.v0_2 isDragging, u0.v0_2 isPressed, CarViewModel store, t1.a_2 hapticFeedback) {
        this.colorArgb = colorArgb;
        this.positionX = positionX;
        this.positionY = positionY;
        this.isDragging = isDragging;
        this.isPressed = isPressed;
        this.store = store;
        this.hapticFeedback = hapticFeedback;
    }

    @Override
    public final Object invoke(x1.u_2 pointerInputScope, v5.c_2 continuation) {
        x1.c0_2 scope = (x1.c0_2) pointerInputScope;
        // Scales the 56 step by scope.c(), so the step length follows that factor rather than raw
        // pixels.
        float stepPx = scope.c() * 56;
        // Constructor argument order differs between the callbacks. TileResizeAction, ResizeStep
        // and ResetStateAction2 take positionY before positionX; SizeUpdater takes X first.
        Object result = b0.i0_2.d(scope, new SizeUpdater(this.colorArgb, (u0.MutableState) this.positionX, (u0.MutableState) this.positionY, (u0.MutableState) this.isDragging, (u0.MutableState) this.isPressed), new TileResizeAction(this.colorArgb, this.store, this.positionY, this.positionX, this.isPressed, this.isDragging), new ResetStateAction2(this.positionY, this.isPressed, 3), new ResizeStep(stepPx, this.colorArgb, this.store, this.hapticFeedback, this.positionY, this.positionX, this.isPressed, this.isDragging), continuation);
        // The suspension marker must be returned unchanged so the caller suspends instead of
        // treating it as a result.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
