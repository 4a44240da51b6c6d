// Adapter: scrolling.Scrolling = foundation's rememberScrollState() and Modifier.verticalScroll(state).
package scrolling;

public final class Scrolling {
    public static androidx.compose.foundation.ScrollState rememberScrollState(Object composer) { return uiadapt.CallsKt.rememberScrollState(composer); }

    public static g1.p_2 verticalScroll(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.ScrollState state) {
        return uiadapt.CallsKt.verticalScroll(modifier, state);
    }
}
