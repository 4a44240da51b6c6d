// Adapter: the values view of the Compose runtime's SnapshotStateMap (snapshot-tracked), under the code's name.
package snapshots;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class SnapshotList<V> extends AbstractCollection<V> {
    private final Collection<V> values;

    SnapshotList(Collection<V> values) { this.values = values; }

    @Override public Iterator<V> iterator() { return values.iterator(); }
    @Override public int size() { return values.size(); }
}
