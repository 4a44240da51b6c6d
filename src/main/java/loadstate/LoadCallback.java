package loadstate;

import androidx.emoji2.text.EmojiCompat;

import app.holder.TypedHolder;

/**
 * The EmojiCompat load callback of the Compose text emoji status (ui-text's DefaultImpl): a successful
 * load sets ready and fixes the holder's state at true, a failed one fixes it at false.
 */
public final class LoadCallback extends EmojiCompat.InitCallback {
    public final runtime.LiveValue<Boolean> ready;
    public final TypedHolder holder;

    public LoadCallback(runtime.LiveValue<Boolean> ready, TypedHolder holder) {
        this.ready = ready;
        this.holder = holder;
    }

    @Override
    public void onInitialized() {
        ready.setValue(true);
        holder.target = new FixedState(true);
    }

    @Override
    public void onFailed(Throwable throwable) {
        holder.target = new FixedState(false);
    }
}
