// Adapter: a name of the Compose runtime's SnapshotStateList; see e1.v_2.
package snapshots;

public class AlertList<T> extends e1.v_2<T> {
}
