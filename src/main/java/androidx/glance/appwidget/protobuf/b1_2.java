package androidx.glance.appwidget.protobuf;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * R8-merged class: the app's own members (screens, formatting) stand beside the library members that
 * R8 moved here, which hand on to Compose: M/L = Int.sp/Double.sp, A = Modifier.clip.
 */
public final class b1_2 {
    public static long M(int value) { return TextUnitKt.getSp(value); }

    public static long L(double value) { return TextUnitKt.getSp(value); }

    public static g1.p_2 A(Modifier modifier, Shape shape) { return uiadapt.CallsKt.clip(modifier, shape); }
}
