// Adapter: the LazyListScope (androidx.compose.foundation.lazy) that LazyColumn hands its content lambda,
// root of the one wrapper that the code sees as lazy.LazyListScope, lazylist.LazyListScope and g0.h_2:
// b/items = items(count, key, contentType, itemContent), static a = item$default (key, content, mask).
package lazy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class LazyListScope {
    public final androidx.compose.foundation.lazy.LazyListScope real;

    protected LazyListScope(androidx.compose.foundation.lazy.LazyListScope real) { this.real = real; }

    public void b(int count, Function1 key, Function1 contentType, Function4 itemContent) { real.items(count, key, contentType, itemContent); }

    public void items(int count, Function1 key, Function1 contentType, Function4 itemContent) { b(count, key, contentType, itemContent); }

    /** item$default without contentType: bit 0 of mask drops the key. */
    public static void a(LazyListScope scope, Object key, Function3 content, int mask) {
        scope.real.item((mask & 1) != 0 ? null : key, null, content);
    }
}
