// Adapter: text.FontResolver = compose ui-text's FontFamily.Resolver as createFontFamilyResolver builds it
// (FontFamilyResolverImpl over a platform font loader and the weight-adjusting interceptor; wrapped).
package text;

public final class FontResolver {
    public final androidx.compose.ui.text.font.FontFamily.Resolver real;

    public FontResolver(androidx.compose.ui.text.font.PlatformFontLoader loader, FontWeightAdjustment interceptor) {
        real = new androidx.compose.ui.text.font.FontFamilyResolverImpl(loader, interceptor.real,
                androidx.compose.ui.text.font.FontFamilyResolverKt.getGlobalTypefaceRequestCache(),
                new androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter(
                        androidx.compose.ui.text.font.FontFamilyResolverKt.getGlobalAsyncTypefaceCache(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE),
                new androidx.compose.ui.text.font.PlatformFontFamilyTypefaceAdapter());
    }
}
