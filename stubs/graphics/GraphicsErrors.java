// Adapter: graphics.GraphicsErrors = androidx.compose.ui.graphics.InlineClassHelperKt.
package graphics;

public final class GraphicsErrors {
    public static void throwIllegalArgument(String message) {
        androidx.compose.ui.graphics.InlineClassHelperKt.throwIllegalArgumentException(message);
    }
}
