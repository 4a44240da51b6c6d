// Adapter: dispatchers.Dispatcher is kotlinx.coroutines.CoroutineDispatcher (scheduling.DefaultDispatcher extends
// it).
package dispatchers;

public abstract class Dispatcher extends kotlinx.coroutines.CoroutineDispatcher {
}
