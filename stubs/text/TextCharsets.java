// Adapter: text.TextCharsets.charset is kotlin.text.Charsets.UTF_8.
package text;

public final class TextCharsets {
    public static final java.nio.charset.Charset charset = kotlin.text.Charsets.UTF_8;
}
