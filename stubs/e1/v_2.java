// Adapter: the Compose runtime's SnapshotStateList (mutableStateListOf) under the code's name, root of
// snapshots.AlertList. Every access goes to a real SnapshotStateList.
package e1;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import java.util.AbstractList;

public class v_2<T> extends AbstractList<T> {
    public final SnapshotStateList<T> real = new SnapshotStateList<>();

    @Override public T get(int index) { return real.get(index); }
    @Override public int size() { return real.size(); }
    @Override public T set(int index, T value) { return real.set(index, value); }
    @Override public void add(int index, T value) { real.add(index, value); }
    @Override public T remove(int index) { return real.remove(index); }
    @Override public void clear() { real.clear(); }
}
