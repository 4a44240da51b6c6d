// Adapter: androidx.car.app.b_2 is androidx.compose.foundation.text.selection.SelectionAdjustment
// (holding the real one).
package androidx.car.app;

import androidx.compose.foundation.text.selection.SelectionAdjustment;

public final class b_2 {
    public final SelectionAdjustment real;

    public b_2(SelectionAdjustment real) {
        this.real = real;
    }
}
