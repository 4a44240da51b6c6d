// Adapter: text.FontWeightAdjustment = compose ui-text's AndroidFontResolveInterceptor (final, so wrapped).
package text;

public final class FontWeightAdjustment {
    public final androidx.compose.ui.text.font.AndroidFontResolveInterceptor real;

    public FontWeightAdjustment(int fontWeightAdjustment) {
        real = new androidx.compose.ui.text.font.AndroidFontResolveInterceptor(fontWeightAdjustment);
    }
}
