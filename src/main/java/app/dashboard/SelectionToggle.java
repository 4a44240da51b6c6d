/*
 * Toggles a single grid selection held in a shared state holder. A newly built pair of row and
 * column is compared with the current value, and the state becomes null on a match or that pair
 * otherwise.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

/* Selects this row/column pair, or clears the selection if it is already selected. */
public final class SelectionToggle implements Function0 {

    public SelectionToggle(int row, int column, u0.v0_2 selectionState) {
        this.row = row;
        this.column = column;
        this.selectionState = selectionState;
    }

    public final int row;
    public final int column;
    public final u0.v0_2 selectionState;

    @Override
    public final Object invoke() {
        u0.v0_2 selectionState = this.selectionState;
        r5.h_2 current = (r5.h_2) selectionState.getValue();
        int row = this.row;
        int column = this.column;
        r5.h_2 next;
        // Compares by value through areEqual, so a freshly built pair matches the stored one. For
        // example, with (2,3) selected, tapping (2,3) clears the selection, while tapping (1,3)
        // replaces it with (1,3). A null current value never matches.
        if (Intrinsics.areEqual(current, new r5.h_2(row, column))) {
            next = null;
        } else {
            next = new r5.h_2(row, column);
        }
        selectionState.setValue(next);
        return Unit.INSTANCE;
    }
}
