/*
 * Moves a tile to another board page through Native.tileMovePage, using the view model's board
 * handle and the tile's index. The mode chosen at construction selects the arguments: mode 0
 * passes 1 and true, mode 1 passes -1 and false, and any other mode passes 1 and false. A
 * non-negative result counts as a successful move: the board revision goes up by one, onMoved
 * receives the page, and onCleared receives -1. A negative result changes nothing.
 */
package app.dashboard;

import com.fenmelix.rpmlive.Native;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/* Moves a tile to another board page and reports the page it landed on. */
public final class TileMoveAction implements Function0 {

    public TileMoveAction(CarViewModel viewModel, DashboardTile tile, Function1 onMoved, Function1 onCleared, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.tile = tile;
        this.onMoved = onMoved;
        this.onCleared = onCleared;
    }

    public final int mode;
    public final CarViewModel viewModel;
    public final DashboardTile tile;
    public final Function1 onMoved;
    public final Function1 onCleared;

    @Override
    public final Object invoke() {
        Object unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                {
                    int tileId = tile.index;
                    // A result of -1 or lower means the tile was not moved, so neither the
                    // revision nor the callbacks are touched.
                    int page = Native.INSTANCE.tileMovePage(viewModel.boardHandle, tileId, 1, true);
                    if (page >= 0) {
                        // The revision is bumped before the callbacks run, so any callback that
                        // reads the board revision already sees the new value.
                        viewModel.setBoardRevision(viewModel.getBoardRevision() + 1);
                    }
                    if (page >= 0) {
                        onMoved.invoke(page);
                        // The -1 sent to onCleared is a fixed value and not a page number; it is
                        // passed after every successful move.
                        onCleared.invoke(-1);
                    }
                    return unit;
                }
            case 1:
                {
                    int tileId = tile.index;
                    // Differs from mode 0 only in the direction argument, -1 here, and the flag,
                    // false here; the success handling is the same.
                    int page = Native.INSTANCE.tileMovePage(viewModel.boardHandle, tileId, -1, false);
                    if (page >= 0) {
                        viewModel.setBoardRevision(viewModel.getBoardRevision() + 1);
                    }
                    if (page >= 0) {
                        onMoved.invoke(page);
                        onCleared.invoke(-1);
                    }
                    return unit;
                }
            default:
                {
                    int tileId = tile.index;
                    // Same direction as mode 0 but with the flag set to false; every mode value
                    // other than 0 and 1 takes this path.
                    int page = Native.INSTANCE.tileMovePage(viewModel.boardHandle, tileId, 1, false);
                    if (page >= 0) {
                        viewModel.setBoardRevision(viewModel.getBoardRevision() + 1);
                    }
                    if (page >= 0) {
                        onMoved.invoke(page);
                        onCleared.invoke(-1);
                    }
                    return unit;
                }
        }
    }
}
