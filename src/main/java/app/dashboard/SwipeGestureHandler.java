package app.dashboard;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Pointer handler for a tile swipe. All four callbacks share the same state holders, so a change
 * made by one is seen by the others.
 */
public final class SwipeGestureHandler implements PointerInputEventHandler {
    public final long boardSize;
    public final u0.v0_2 tile;
    public final u0.v0_2 width;
    public final u0.v0_2 stopWidth;
    public final u0.v0_2 atStop;
    public final CarViewModel viewModel;
    public final t1.a_2 hapticFeedback;

    public SwipeGestureHandler(long boardSize, u0.v0_2 tile, u0.v0_2 width, u0.v0_2 stopWidth, u0.v0_2 atStop, CarViewModel viewModel, t1.a_2 hapticFeedback) {
        this.boardSize = boardSize;
        this.tile = tile;
        this.width = width;
        this.stopWidth = stopWidth;
        this.atStop = atStop;
        this.viewModel = viewModel;
        this.hapticFeedback = hapticFeedback;
    }

    @Override
    public final Object invoke(x1.u_2 pointerInputScope, v5.c_2 continuation) {
        x1.c0_2 scope = (x1.c0_2) pointerInputScope;
        // The least width a tile resizes to: 56 scaled by the density (scope.c()), so 56 dp rather
        // than 56 raw pixels.
        float minWidthPx = scope.c() * 56;
        // Constructor argument order differs between the callbacks. TileResizeAction, ResizeStep
        // and ResetStateAction2 take width before tile; SizeUpdater takes tile first.
        Object result = b0.i0_2.d(scope, new SizeUpdater(this.boardSize, (u0.MutableState) this.tile, (u0.MutableState) this.width, (u0.MutableState) this.stopWidth, (u0.MutableState) this.atStop), new TileResizeAction(this.boardSize, this.viewModel, this.width, this.tile, this.atStop, this.stopWidth), new ResetStateAction2(this.width, this.atStop, 3), new ResizeStep(minWidthPx, this.boardSize, this.viewModel, this.hapticFeedback, this.width, this.tile, this.atStop, this.stopWidth), continuation);
        // The suspension marker must be returned unchanged so the caller suspends instead of
        // treating it as a result.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
