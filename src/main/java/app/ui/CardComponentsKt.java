package app.ui;

import java.io.Closeable;

/**
 * The card composables' file class. R8 merged kotlin.io.CloseableKt.closeFinally into it as
 * closeQuietly; the app's card composables (channelRow, listCard, preClearPanel) belong here too.
 */
public final class CardComponentsKt {
    private CardComponentsKt() {
    }

    /** Closes the stream after a failure without hiding that failure (kotlin.io.closeFinally). */
    public static void closeQuietly(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
