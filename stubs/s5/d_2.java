// Adapter: s5.d_2 is kotlin.collections.AbstractMap.
package s5;

public abstract class d_2<K, V> extends kotlin.collections.AbstractMap<K, V> {
}
