// Adapter: v.i0_2 = androidx.collection.MutableScatterMap (real, wrapped): g = get, l = set.
package v

import androidx.collection.MutableScatterMap

class i0_2<K, V> {
    @JvmField val real = MutableScatterMap<K, V>()
    fun g(key: K): V? = real[key]
    fun l(key: K, value: V) { real[key] = value }
}
