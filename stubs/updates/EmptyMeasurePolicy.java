// Adapter: updates.EmptyMeasurePolicy.instance = the empty Box measure policy of foundation-layout.
package updates;

import androidx.compose.foundation.layout.BoxKt;

public final class EmptyMeasurePolicy {
    public static final b2.g0_2 instance = new b2.g0_2(BoxKt.getEmptyBoxMeasurePolicy());
}
