/*
 * Handles pointer input for the tile editor and tests hits against tiles placed on a canvas.
 * hitsAnyTile turns each tile's fractional centre, width and aspect ratio into pixel bounds, using
 * the canvas size read from sizeState, and checks whether a packed pointer position falls inside
 * any of them. invoke passes two TapHandler instances to b0.v2_2.d, both sharing the drag state,
 * tile list and size state: one built with the selection state and mode 0, the other with the
 * hover state and mode 1.
 */
package app.dashboard;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/* Pointer input for the tile editor. Tile geometry is stored as fractions of the canvas size. */
public final class TileDragHandler implements PointerInputEventHandler {

    public TileDragHandler(u0.v0_2 sizeState, ArrayList tiles, u0.v0_2 dragState, u0.v0_2 selectedState, u0.v0_2 hoverState) {
        this.sizeState = sizeState;
        this.tiles = tiles;
        this.dragState = dragState;
        this.selectedState = selectedState;
        this.hoverState = hoverState;
    }

    public final u0.v0_2 sizeState;
    public final ArrayList tiles;
    public final u0.v0_2 dragState;
    public final u0.v0_2 selectedState;
    public final u0.v0_2 hoverState;

    /* Whether the packed pointer position lies inside any tile's bounds. */
    public static final boolean hitsAnyTile(ArrayList tiles, u0.v0_2 sizeState, long position) {
        // An empty tile list returns false straight away. Otherwise tiles are checked in list
        // order and the first hit returns true.
        if (!tiles.isEmpty()) {
            int count = tiles.size();
            int index = 0;
            while (index < count) {
                Object item = tiles.get(index);
                index++;
                DashboardTile tile = (DashboardTile) item;
                // The canvas size is packed with the width in the high 32 bits and the height in
                // the low 32 bits, both read as ints. It is read from the state on every
                // iteration.
                long canvasSize = ((a3.l_2) sizeState.getValue()).a;
                double widthFraction = tile.width;
                double canvasWidth = (int) (canvasSize >> 32);
                float width = (float) (widthFraction * canvasWidth);
                double widthValue = width;
                double aspect = tile.aspectRatio;
                // Clamping the aspect ratio to at least 0.01 keeps the height finite when the
                // ratio is zero or negative; for example, a ratio of 0 is treated as 0.01, which
                // makes the height 100 times the width.
                if (aspect < 0.01) {
                    aspect = 0.01;
                }
                float height = (float) (widthValue / aspect);
                float centerX = (float) (tile.cx * canvasWidth);
                float divisor = 2;
                float left = centerX - width / divisor;
                // Centres the box on cx and cy. For example, on a 1000×500 canvas a tile with
                // width 0.2, aspect 2 and centre (0.5, 0.5) is 200 by 100 pixels, with left = 500
                // − 100 = 400 and top = 250 − 50 = 200.
                float top = (float) (tile.cy * (int) (canvasSize & 0xffffffffL)) - height / divisor;
                int xBits = (int) (position >> 32);
                // The pointer position stores float bit patterns, with x in the high half and y in
                // the low half. Both bounds are inclusive, so in the example above x values from
                // 400 to 600 and y values from 200 to 300 count as hits.
                if (Float.intBitsToFloat(xBits) >= left && Float.intBitsToFloat(xBits) <= left + width) {
                    int yBits = (int) (position & 0xffffffffL);
                    if (Float.intBitsToFloat(yBits) >= top && Float.intBitsToFloat(yBits) <= top + height) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final Object invoke(x1.u_2 scope, v5.c_2 continuation) {
        // Returns the suspension marker unchanged so the caller can suspend; any other result is
        // replaced with Unit.
        Object result = b0.v2_2.d(scope, new TapHandler(dragState, tiles, sizeState, selectedState, 0), null,
                new TapHandler(dragState, tiles, sizeState, hoverState, 1), continuation, 5);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
