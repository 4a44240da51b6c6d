// Adapter: a name of the Compose runtime's SnapshotStateMap; see e1.y_2.
package snapshots;

public class StateMap<K, V> extends state.CaptureList<K, V> {
}
