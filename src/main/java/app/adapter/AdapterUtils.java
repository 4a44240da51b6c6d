package app.adapter;

import android.content.BroadcastReceiver;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** Receiver helpers. */
public final class AdapterUtils {
    private AdapterUtils() {
    }

    /**
     * Glance's goAsync: runs block in a coroutine on context while the broadcast is kept pending, and
     * finishes it when the block ends.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void launchReceiverAsync(BroadcastReceiver receiver, CoroutineContext context, Function2 block) {
        androidx.glance.appwidget.CoroutineBroadcastReceiverKt.goAsync(receiver, context, block);
    }
}
