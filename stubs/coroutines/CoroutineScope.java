// Adapter: coroutines.CoroutineScope is kotlinx.coroutines.CoroutineScope; o6.a0_2 extends it, so a scope answers to
// every CoroutineScope name.
package coroutines;

public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
