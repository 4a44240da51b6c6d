// Adapter: coroutines.CoroutineContext is kotlin.coroutines.CoroutineContext.
package coroutines;

public interface CoroutineContext extends kotlin.coroutines.CoroutineContext {
}
