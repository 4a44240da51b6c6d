// Adapter: charsets.Charsets.utf8 is kotlin.text.Charsets.UTF_8.
package charsets;

public final class Charsets {
    public static final java.nio.charset.Charset utf8 = kotlin.text.Charsets.UTF_8;
}
