package androidx.glance.appwidget.protobuf;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * R8-merged class: the app's own members (screens, formatting) stand beside the library members that
 * R8 moved here, which hand on to Compose: M/L = Int.sp/Double.sp, A = Modifier.clip, h = LazyColumn.
 */
public final class b1_2 {
    public static long M(int value) { return TextUnitKt.getSp(value); }

    public static long L(double value) { return TextUnitKt.getSp(value); }

    public static g1.p_2 A(Modifier modifier, Shape shape) { return uiadapt.CallsKt.clip(modifier, shape); }

    /** LazyColumn with the real $changed and $default flags; R8 left only the arrangement and content. */
    public static void h(int changed, int defaults, Object a, Object content, androidx.compose.foundation.layout.Arrangement.Vertical arrangement,
                         Object b, Object c, Object d, Object e, Object composer, Object f, boolean g) {
        uiadapt.ComposablesKt.call("androidx.compose.foundation.lazy.LazyDslKt", "LazyColumn", Modifier.class, null, null, null, false,
                e0.LayoutsKt.realV(arrangement), null, null, true, uiadapt.ComposablesKt.listContent(content), uiadapt.ComposablesKt.rc(composer), changed, defaults);
    }
}
