// Adapter: e2.z2_2 is the window recomposer's lifecycle observer (a LifecycleEventObserver), wrapping the
// real one so that androidx.lifecycle.u_2's lifecycle can remove it.
package e2

import androidx.lifecycle.LifecycleEventObserver

class z2_2(@JvmField val real: LifecycleEventObserver) : LifecycleEventObserver by real
