// Adapter: coroutine.ContextElement is kotlin.coroutines.CoroutineContext.Element.
package coroutine;

public interface ContextElement extends kotlin.coroutines.CoroutineContext.Element {
}
