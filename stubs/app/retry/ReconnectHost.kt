// Adapter: app.retry.ReconnectHost is the holder that R8 merged reconnectStep onto: a lazy list's owner whose
// controller's `a` is the list's state (g0.w_2, the real LazyListState).
package app.retry

class ReconnectHost(@JvmField val controller: Controller) {
    class Controller(@JvmField val a: g0.w_2)
}
