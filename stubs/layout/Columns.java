// Adapter: layout.Columns.measurePolicy = columnMeasurePolicy (as e0.r_2.a).
package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

public final class Columns {
    public static e0.t_2 measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Object composer, int changed) {
        return e0.r_2.a(arrangement, alignment, composer, changed);
    }
}
