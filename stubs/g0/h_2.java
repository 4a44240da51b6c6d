// Adapter: g0.h_2 = the LazyListScope wrapper that a LazyColumn content lambda gets; see lazy.LazyListScope.
package g0;

public final class h_2 extends lazylist.LazyListScope {
    public h_2(androidx.compose.foundation.lazy.LazyListScope real) { super(real); }
}
