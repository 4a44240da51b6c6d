// Adapter: graphics.Colors.fromArgb = androidx.compose.ui.graphics.Color(Long): an ARGB long as a Color;
// fromRgba = Color(red, green, blue, alpha).
package graphics;

import androidx.compose.ui.graphics.ColorKt;

public final class Colors {
    public static long fromArgb(long argb) { return ColorKt.Color(argb); }

    /** Color(red, green, blue, alpha, colorSpace) with the $default mask (16: sRGB). */
    public static long fromRgba(float red, float green, float blue, float alpha, int mask) {
        return ColorKt.Color(red, green, blue, alpha, androidx.compose.ui.graphics.colorspace.ColorSpaces.INSTANCE.getSrgb());
    }
}
