// Adapter: loader.LoadTracker is androidx.emoji2.text.EmojiCompat (getInstance is EmojiCompat.get()). The
// fields the code reads stand for EmojiCompat's private ones: the load state as it was when the tracker
// was taken, a lock of its own, a callback set whose add registers the callback with the library, and a
// handler on the main looper.
package loader;

import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompat;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class LoadTracker {
    public final EmojiCompat real;
    public final Object lock = new ReentrantReadWriteLock();
    public final int loadState;
    public final Set<EmojiCompat.InitCallback> callbacks;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private LoadTracker(EmojiCompat real) {
        this.real = real;
        loadState = real.getLoadState();
        callbacks = new AbstractSet<EmojiCompat.InitCallback>() {
            @Override
            public boolean add(EmojiCompat.InitCallback callback) {
                real.registerInitCallback(callback);
                return true;
            }

            @Override
            public Iterator<EmojiCompat.InitCallback> iterator() {
                return Collections.emptyIterator();
            }

            @Override
            public int size() {
                return 0;
            }
        };
    }

    public static LoadTracker getInstance() {
        return new LoadTracker(EmojiCompat.get());
    }

    public int getLoadState() {
        return real.getLoadState();
    }
}
