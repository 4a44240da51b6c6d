// Adapter: material.Button.label and render = material3 Text (as r0.r1_2.a).
package material;

import androidx.compose.ui.Modifier;

public final class Button {
    public static void label(String text, Modifier modifier, long color, long fontSize, s2.l_2 fontWeight, s2.n_2 fontFamily, long letterSpacing,
                            z2.k_2 textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
                            Object composer, int changed, int changed1, int defaults) {
        r0.r1_2.a(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines,
                minLines, style, composer, changed, changed1, defaults);
    }

    /** render: the same Text under the code's other name for it. */
    public static void render(String text, Modifier modifier, long color, long fontSize, s2.l_2 fontWeight, s2.n_2 fontFamily, long letterSpacing,
                              z2.k_2 textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
                              Object composer, int changed, int changed1, int defaults) {
        label(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines,
                minLines, style, composer, changed, changed1, defaults);
    }
}
