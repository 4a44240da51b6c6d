// Adapter: androidx.lifecycle.u_2 is androidx.lifecycle.LifecycleOwner, wrapping the real owner: b() is
// getLifecycle, and that lifecycle's b(observer) is removeObserver (the observer unwrapped).
package androidx.lifecycle

class u_2(@JvmField val real: LifecycleOwner) : LifecycleOwner by real {
    fun b(): Observers = Observers(real.lifecycle)

    class Observers(@JvmField val real: Lifecycle) {
        fun b(observer: e2.z2_2) = real.removeObserver(observer.real)
    }
}
