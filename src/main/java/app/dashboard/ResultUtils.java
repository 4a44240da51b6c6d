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

    // ---- widget: Glance's actionParametersOf and the widget's theme (GlanceTheme with its default colours).
    public static action.ActionParameters actionParametersOf(action.ActionParameter... pairs) {
        return new action.ActionParameters(pairs);
    }

    public static void applyTheme(Object colors, Object content, Object composer, int changed) {
        uiadapt.GlanceCallsKt.glanceTheme(content, composer);
    }
}
