// Adapter: layouts.Rows.rowPolicy = rowMeasurePolicy (as e0.w0_2.a).
package layouts;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

public final class Rows {
    public static e0.y0_2 rowPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Object composer, int changed) {
        return e0.w0_2.a(arrangement, alignment, composer, changed);
    }
}
