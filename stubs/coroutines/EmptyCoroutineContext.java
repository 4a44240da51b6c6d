// Adapter: coroutines.EmptyCoroutineContext.instance is kotlin.coroutines.EmptyCoroutineContext.INSTANCE.
package coroutines;

public final class EmptyCoroutineContext {
    public static final kotlin.coroutines.CoroutineContext instance = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
}
