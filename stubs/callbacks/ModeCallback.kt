// Adapter: callbacks.ModeCallback, the kind of kotlin.coroutines.CoroutineContext.Element that DataMapper kind 2
// keeps when it maps a context's elements (mapNotNull).
package callbacks

interface ModeCallback : coroutine.ContextElement
