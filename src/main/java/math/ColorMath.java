package math;

/** Colours of the core's drawing plans: an RGB triple from the core with an alpha of 0 to 1, as a Compose colour. */
public final class ColorMath {
    public static long argbColor(double alpha, int rgb) {
        return androidx.compose.ui.graphics.ColorKt.Color(((int) Math.round(alpha * 255) << 24) | (rgb & 0xffffff));
    }
}
