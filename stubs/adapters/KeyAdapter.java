// Adapter: adapters.KeyAdapter is the key lambda of androidx.compose.foundation.lazy's items(items, key):
// index -> key(items[index]).
package adapters;

import java.util.List;

import kotlin.jvm.functions.Function1;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class KeyAdapter implements Function1<Object, Object> {
    // invoke ignores kind, returning key(items[index]) as the library's key lambda does.
    public final int kind;
    public final Function1 key;
    public final List items;

    public KeyAdapter(int kind, Function1 key, List items) {
        this.kind = kind;
        this.key = key;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        return key.invoke(items.get((Integer) index));
    }
}
