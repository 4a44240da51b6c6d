// Adapter: androidx.compose.foundation.layout.d_2 = the size modifiers of Compose foundation-layout
// (SizeKt: fillMaxWidth/fillMaxSize elements, height, heightIn, size, width, wrapContentSize).
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public final class d_2 {
    public static final layout.FillElement a = new layout.FillElement(SizeKt.fillMaxWidth(Modifier.Companion, 1f));
    public static final layout.FillElement c = new layout.FillElement(SizeKt.fillMaxSize(Modifier.Companion, 1f));

    public static g1.p_2 b(Modifier m, float height) { return uiadapt.CallsKt.height(m, height); }

    public static g1.p_2 d(Modifier m, float min, float max, int mask) { return uiadapt.CallsKt.heightIn(m, min, max, mask); }

    public static g1.p_2 g(Modifier m, float size) { return uiadapt.CallsKt.size(m, size); }

    public static g1.p_2 h(Modifier m, float width, float height) { return uiadapt.CallsKt.size(m, width, height); }

    /**
     * j takes no modifier and starts from Modifier.Companion, unlike Compose's width, an extension
     * on any Modifier.
     */
    public static g1.p_2 j(float width) { return uiadapt.CallsKt.width(Modifier.Companion, width); }

    public static g1.p_2 l(Modifier m, int mask) {
        return uiadapt.CallsKt.wrapContentSize(m, mask);
    }
}
