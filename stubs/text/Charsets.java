// Adapter: text.Charsets.DEFAULT is kotlin.text.Charsets.UTF_8.
package text;

public final class Charsets {
    public static final java.nio.charset.Charset DEFAULT = kotlin.text.Charsets.UTF_8;
}
