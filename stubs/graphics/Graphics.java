// Adapter: graphics.Graphics.color = androidx.compose.ui.graphics.Color(Long): an ARGB long as a Color.
package graphics;

public final class Graphics {
    public static long color(long argb) { return androidx.compose.ui.graphics.ColorKt.Color(argb); }
}
