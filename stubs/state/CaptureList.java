// Adapter: a name of the Compose runtime's SnapshotStateMap; see e1.y_2.
package state;

public class CaptureList<K, V> extends e1.y_2<K, V> {
}
