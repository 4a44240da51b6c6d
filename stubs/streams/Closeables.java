// Adapter: streams.Closeables is kotlin.io.CloseableKt (closeFinally).
package streams;

public final class Closeables {
    public static void closeFinally(java.io.Closeable closeable, Throwable cause) { kotlin.io.CloseableKt.closeFinally(closeable, cause); }
}
