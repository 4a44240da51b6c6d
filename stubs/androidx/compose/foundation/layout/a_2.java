// Adapter: androidx.compose.foundation.layout.a_2 = the padding modifiers of Compose foundation-layout
// (g = padding(all), h = padding(horizontal, vertical), i and k = the $default forms with a mask).
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public final class a_2 {
    public static g1.p_2 g(Modifier m, float all) { return uiadapt.CallsKt.padding(m, all); }

    public static g1.p_2 h(Modifier m, float horizontal, float vertical) { return uiadapt.CallsKt.padding(m, horizontal, vertical, 0); }

    public static g1.p_2 i(Modifier m, float horizontal, float vertical, int mask) { return uiadapt.CallsKt.padding(m, horizontal, vertical, mask); }

    public static g1.p_2 k(Modifier m, float start, float top, float end, float bottom, int mask) {
        return uiadapt.CallsKt.padding(m, start, top, end, bottom, mask);
    }
}
