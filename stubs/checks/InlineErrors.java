// Adapter: checks.InlineErrors = androidx.compose.ui.internal.InlineClassHelperKt.
package checks;

public final class InlineErrors {
    public static void throwIllegalState(String message) {
        androidx.compose.ui.internal.InlineClassHelperKt.throwIllegalStateException(message);
    }
}
