package app.dashboard;

/**
 * Helpers merged into one class: kotlin.ResultKt's createFailure and throwOnFailure, under the names the callers
 * use. Its Glance and app members (actionParametersOf, applyTheme) go beside them.
 */
public final class ResultUtils {
    public static results.Failure toFailureResult(Throwable exception) {
        return new results.Failure(exception);
    }

    public static results.Failure failure(Throwable exception) {
        return new results.Failure(exception);
    }

    public static void throwOnFailure(Object result) {
        // The code's own failures (r5.j_2) and the real library's are both rethrown by kotlin.ResultKt.
        kotlin.ResultKt.throwOnFailure(result instanceof r5.j_2 ? kotlin.ResultKt.createFailure(((r5.j_2) result).exception) : result);
    }

    /** Glance's actionParametersOf. */
    public static action.ActionParameters actionParametersOf(action.ActionParameter... pairs) {
        return new action.ActionParameters(pairs);
    }

    /** GlanceTheme(colors, content); null colors leave the library's default scheme. */
    public static void applyTheme(Object colors, Object content, Object composer, int changed) {
        androidx.glance.GlanceThemeKt.GlanceTheme((androidx.glance.color.ColorProviders) colors, uiadapt.ComposablesKt.content2(content),
                u0.o_2.real(composer), changed, colors == null ? 1 : 0);
    }
}
