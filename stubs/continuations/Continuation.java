// Adapter: continuations.Continuation is kotlin.coroutines.Continuation; v5.c_2 extends it, so the code's continuations
// answer to every Continuation name.
package continuations;

public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
