// Adapter: graphics.ColorValue = androidx.compose.ui.graphics.Color, boxed (as n1.q): TRANSPARENT,
// alphaOf = alpha, copyWithAlpha = copy(alpha).
package graphics;

public final class ColorValue extends n1.q {
    public static final long TRANSPARENT = n1.q.f;

    public ColorValue(long value) { super(value); }

    public static float alphaOf(long color) { return uiadapt.CallsKt.alpha(color); }

    public static long copyWithAlpha(float alpha, long color) { return n1.q.b(alpha, color); }
}
