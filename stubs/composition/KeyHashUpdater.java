// Adapter: the Compose runtime's compound-key-hash update for a new node (what ComposeNode's Updater.set of
// SetCompositeKeyHash does when the key differs: updateRememberedValue(hash), then apply(hash, setter)).
package composition;

import kotlin.jvm.functions.Function2;

public final class KeyHashUpdater {
    @SuppressWarnings("unchecked")
    public static void update(int hash, Object composer, int value, Object setter) {
        androidx.compose.runtime.Composer c = u0.o_2.real(composer);
        c.updateRememberedValue(hash);
        c.apply(value, (Function2<Object, Object, kotlin.Unit>) setter);
        u0.o_2.of(c);
    }
}
