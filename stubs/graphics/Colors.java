// Adapter: graphics.Colors.fromArgb = androidx.compose.ui.graphics.Color(Long): an ARGB long as a Color.
package graphics;

import androidx.compose.ui.graphics.ColorKt;

public final class Colors {
    public static long fromArgb(long argb) { return ColorKt.Color(argb); }
}
