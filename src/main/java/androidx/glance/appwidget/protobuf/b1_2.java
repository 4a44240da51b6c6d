package androidx.glance.appwidget.protobuf;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * The app's own members (screens, formatting) beside short names that hand on to Compose:
 * M/L = Int.sp/Double.sp, A = Modifier.clip, h = LazyColumn.
 */
public final class b1_2 {
    public static long M(int value) { return TextUnitKt.getSp(value); }

    public static long L(double value) { return TextUnitKt.getSp(value); }

    public static g1.p_2 A(Modifier modifier, Shape shape) { return uiadapt.CallsKt.clip(modifier, shape); }

    /**
     * LazyColumn with the real $changed and $default flags; of its arguments only the arrangement and content are used. The flags are
     * those of a LazyColumn with overscrollEffect (slot 8) before content (slot 9); foundation 1.7.5's has content in slot 8.
     */
    public static void h(int changed, int defaults, Object a, Object content, androidx.compose.foundation.layout.Arrangement.Vertical arrangement,
                         Object b, Object c, Object d, Object e, Object composer, Object f, boolean g) {
        uiadapt.ComposablesKt.call("androidx.compose.foundation.lazy.LazyDslKt", "LazyColumn", Modifier.class, null, null, null, false,
                e0.LayoutsKt.realV(arrangement), null, null, true, uiadapt.ComposablesKt.listContent(content), uiadapt.ComposablesKt.rc(composer),
                (changed & 0x1FFFFFF) | ((changed >>> 28) & 7) << 25, (defaults & 0xFF) | ((defaults >>> 9) & 1) << 8);
    }

    /** Glance's suspend provideContent, reached from Kotlin as b1_2.R { content } (uiadapt.ProvideContent). */
    public static final uiadapt.ProvideContent R = uiadapt.ProvideContent.INSTANCE;

    /** The real provideContent (the code's content gets the code's composer); it reads the session from the coroutine context, not its GlanceAppWidget receiver. */
    @SuppressWarnings("unchecked")
    public static Object provideContent(Object content, kotlin.coroutines.Continuation<?> c) {
        return androidx.glance.appwidget.GlanceAppWidgetKt.provideContent(null, uiadapt.ComposablesKt.content2(content), c);
    }

    // The app's members (app.dashboard.B1 draws them).
    public static void c(String label, long color, app.dashboard.Palette p, kotlin.jvm.functions.Function0 onClick, Object composer, int changed) { app.dashboard.B1.actionLabel(label, color, p, onClick, composer, changed); }
    public static void i(String label, String value, app.dashboard.Palette p, kotlin.jvm.functions.Function1 onChange, Object composer, int changed) { app.dashboard.B1.labelledField(label, value, p, onChange, composer, changed); }
    public static void l(String label, app.dashboard.Palette p, String value, Object composer, int changed, int defaults) { app.dashboard.B1.statLine(label, p, value, composer, changed, defaults); }
    public static void m(String label, String value, app.dashboard.Palette p, Object composer, int changed) { app.dashboard.B1.labelValueRow(label, value, p, composer, changed); }
    public static void n(Object card, Object modifier, Object composer, int changed) { app.dashboard.B1.cardText(card, modifier, composer, changed); }
    public static String J(double value, int decimals) { return app.dashboard.B1.formatNumber(value, decimals); }

    /** rememberLauncherForActivityResult: the launcher wrapper (results.ResultLauncher, also d.f_2) for a contract and callback. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static results.ResultLauncher S(Object contract, Object onResult, Object composer) {
        return results.ResultLauncher.of(androidx.activity.compose.ActivityResultRegistryKt.rememberLauncherForActivityResult(
                (androidx.activity.result.contract.ActivityResultContract) contract, (kotlin.jvm.functions.Function1) onResult, u0.o_2.real(composer), 0));
    }

    /** Modifier.clipToBounds. */
    public static g1.p_2 B(Modifier modifier) { return uiadapt.ModsKt.wrap(androidx.compose.ui.draw.ClipKt.clipToBounds(uiadapt.ModsKt.real(modifier))); }

    // ---- sweep
    /** Glance's suspend updateAll, reached from Kotlin as b1_2.V(widget, context) (uiadapt.UpdateAll). */
    public static final uiadapt.UpdateAll V = uiadapt.UpdateAll.INSTANCE;


    // ---- board
    /** A gauge kind's outline icon in the given colour: a square Canvas of size dp drawn by IconDrawer. */
    public static void g(app.dashboard.DisplayKind kind, long color, int size, Modifier modifier, Object composer, int changed, int defaults) {
        r3.a_2.a(androidx.compose.foundation.layout.d_2.g(modifier, size), new app.dashboard.IconDrawer(kind, color), composer, 0);
    }

    /** TextUnit pack(type, value): a size of the given unit type (0x1_0000_0000 is sp). */
    public static long Q(Float value, long type) { return TextUnitKt.pack(type, value); }
    // ---- start
    // The app's members that read the view model (app.dashboard.B1Screens, GarageScreen.kt) are reached by name,
    // so that this class builds while the view model does not yet: f = the GARAGE screen, a = the board's
    // toolbar.
    public static void f(Object vm, app.dashboard.Palette p, Object composer, int changed) { screens("f", vm, p, composer, changed); }
    public static void a(Object vm, app.dashboard.Palette p, int page, int pages, kotlin.jvm.functions.Function0 onClick, Object composer, int changed, int defaults) {
        screens("a", vm, p, page, pages, onClick, composer, changed, defaults);
    }
    /** The channel picker's entries (channel, name, explainer) and the channels on the board (SessionTask refreshes both). */
    public static java.util.List s(app.dashboard.CarViewModel vm) { return app.dashboard.B1Screens.s(vm); }
    public static java.util.Set t(app.dashboard.CarViewModel vm) { return app.dashboard.B1Screens.t(vm); }
    private static void screens(String name, Object... args) { uiadapt.ComposablesKt.call("app.dashboard.B1Screens", name, null, args); }
}
