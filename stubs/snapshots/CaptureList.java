// Adapter: a name of the Compose runtime's SnapshotStateMap; see e1.y_2. `items` is the map's live values.
package snapshots;

public class CaptureList<K, V> extends StateMap<K, V> {
    public final SnapshotList<V> items = new SnapshotList<>(real.values());
}
