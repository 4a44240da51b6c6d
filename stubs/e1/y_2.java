// Adapter: the Compose runtime's SnapshotStateMap (mutableStateMapOf) under the code's name, root of
// state.CaptureList, snapshots.StateMap and snapshots.CaptureList. Every access goes to a real
// SnapshotStateMap, so reads in a composition are tracked and writes recompose.
package e1;

import androidx.compose.runtime.snapshots.SnapshotStateMap;
import java.util.AbstractMap;
import java.util.Set;

public class y_2<K, V> extends AbstractMap<K, V> {
    public final SnapshotStateMap<K, V> real = new SnapshotStateMap<>();

    @Override public Set<Entry<K, V>> entrySet() { return real.entrySet(); }
    @Override public V get(Object key) { return real.get(key); }
    @Override public V put(K key, V value) { return real.put(key, value); }
    @Override public V remove(Object key) { return real.remove(key); }
    @Override public boolean containsKey(Object key) { return real.containsKey(key); }
    @Override public int size() { return real.size(); }
    @Override public boolean isEmpty() { return real.isEmpty(); }
    @Override public void clear() { real.clear(); }
}
