// Adapter: a name of the LazyListScope wrapper; see lazy.LazyListScope.
package lazylist;

public abstract class LazyListScope extends lazy.LazyListScope {
    protected LazyListScope(androidx.compose.foundation.lazy.LazyListScope real) { super(real); }
}
