// Adapter: m6.a_2.a is kotlin.text.Charsets.UTF_8.
package m6;

public final class a_2 {
    public static final java.nio.charset.Charset a = kotlin.text.Charsets.UTF_8;
}
