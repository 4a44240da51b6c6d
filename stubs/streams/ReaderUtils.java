// Adapter: streams.ReaderUtils is kotlin.io.TextStreamsKt (readFully is readText).
package streams;

public final class ReaderUtils {
    public static String readFully(java.io.Reader reader) { return kotlin.io.TextStreamsKt.readText(reader); }
}
