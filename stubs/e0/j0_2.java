// Adapter: e0.j0_2 = FlowRowScope (the scope a FlowRow content lambda gets) and, as R8 left it there,
// a() = Modifier.weight(1f) of RowScope.
package e0;

import androidx.compose.foundation.layout.LayoutWeightElement;

public final class j0_2 {
    public final Object real;

    public j0_2(Object real) { this.real = real; }

    public static g1.p_2 a() { return uiadapt.ModsKt.wrap(new LayoutWeightElement(1f, true)); }
}
