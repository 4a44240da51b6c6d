// Adapter: coroutines.CoroutineDispatchers is kotlinx.coroutines.Dispatchers (defaultDispatcher is Default).
package coroutines;

public final class CoroutineDispatchers {
    public static final scheduling.DefaultDispatcher defaultDispatcher = new scheduling.DefaultDispatcher(kotlinx.coroutines.Dispatchers.getDefault());
}
