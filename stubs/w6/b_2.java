// Adapter: w6.b_2 is the continuation MutexImpl.lock waits on (CancellableContinuationWithOwner), a
// kotlinx.coroutines.CancellableContinuation.
package w6;

public interface b_2 extends kotlinx.coroutines.CancellableContinuation<kotlin.Unit> {
}
