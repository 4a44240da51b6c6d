// Adapter: dispatch.CallbackRunnable is androidx.emoji2.text.EmojiCompat's ListenerDispatcher (package-private
// there): it tells each callback the load state, 1 (succeeded) as onInitialized, any other as onFailed.
package dispatch;

import androidx.emoji2.text.EmojiCompat;

import java.util.List;

public final class CallbackRunnable implements Runnable {
    private final List<EmojiCompat.InitCallback> callbacks;
    private final int loadState;
    private final Throwable throwable;

    public CallbackRunnable(List<EmojiCompat.InitCallback> callbacks, int loadState, Throwable throwable) {
        this.callbacks = callbacks;
        this.loadState = loadState;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        for (EmojiCompat.InitCallback callback : callbacks) {
            if (loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
                callback.onInitialized();
            } else {
                callback.onFailed(throwable);
            }
        }
    }
}
