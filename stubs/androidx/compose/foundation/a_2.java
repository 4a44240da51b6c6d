// Adapter: androidx.compose.foundation.a_2 = Compose foundation's Modifier.background(color, shape) (b)
// and Modifier.clickable$default (c: enabled, onClickLabel, onClick, mask).
package androidx.compose.foundation;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class a_2 {
    public static g1.p_2 b(Modifier m, long color, Shape shape) { return uiadapt.CallsKt.background(m, color, shape); }

    public static g1.p_2 c(Modifier m, boolean enabled, String label, Function0<Unit> onClick, int mask) {
        return uiadapt.CallsKt.clickable(m, enabled, label, onClick, mask);
    }
}
