// Adapter: g0.c_2 = the LazyItemScope wrapper that a lazy list item's content lambda gets; the code also
// sees it as lazy.LazyItemScope, lists.ItemScope and foundation.ItemScope.
package g0;

public final class c_2 implements lists.ItemScope, foundation.ItemScope {
    public final androidx.compose.foundation.lazy.LazyItemScope real;

    public c_2(androidx.compose.foundation.lazy.LazyItemScope real) { this.real = real; }
}
