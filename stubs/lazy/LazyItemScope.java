// Adapter: a name of LazyItemScope (the scope of a lazy list item's content); the wrapper is g0.c_2.
package lazy;

public interface LazyItemScope {
}
