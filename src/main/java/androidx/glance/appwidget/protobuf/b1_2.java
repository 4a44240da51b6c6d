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

    /** Glance's suspend provideContent, reached from Kotlin as b1_2.R { content } (uiadapt.ProvideContent). */
    public static final uiadapt.ProvideContent R = uiadapt.ProvideContent.INSTANCE;

    /** The real provideContent; it reads the session from the coroutine context, not its GlanceAppWidget receiver. */
    @SuppressWarnings("unchecked")
    public static Object provideContent(Object content, kotlin.coroutines.Continuation<?> c) {
        return androidx.glance.appwidget.GlanceAppWidgetKt.provideContent(null, (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) content, c);
    }

    // The app's members (app.dashboard.B1 draws them).
    public static void c(String label, long color, app.dashboard.Palette p, kotlin.jvm.functions.Function0 onClick, Object composer, int changed) { app.dashboard.B1.c(label, color, p, onClick, composer, changed); }
    public static void i(String label, String value, app.dashboard.Palette p, kotlin.jvm.functions.Function1 onChange, Object composer, int changed) { app.dashboard.B1.i(label, value, p, onChange, composer, changed); }
    public static void l(String label, app.dashboard.Palette p, String value, Object composer, int changed, int defaults) { app.dashboard.B1.l(label, p, value, composer, changed, defaults); }
    public static void m(String label, String value, app.dashboard.Palette p, Object composer, int changed) { app.dashboard.B1.m(label, value, p, composer, changed); }
    public static void n(Object card, Object modifier, Object composer, int changed) { app.dashboard.B1.n(card, modifier, composer, changed); }
    public static String J(double value, int decimals) { return app.dashboard.B1.J(value, decimals); }

    // ---- board
    /** rememberLauncherForActivityResult */
    public static d.f_2 S(androidx.activity.result.contract.ActivityResultContract contract, kotlin.jvm.functions.Function1 onResult, Object composer) {
        return new d.f_2(androidx.activity.compose.ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onResult, u0.o_2.real(composer), 0));
    }
}
