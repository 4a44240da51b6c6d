// Adapter: a name of the Compose runtime's snapshot MutableState; the objects are snapshot.SnapshotState.
package u0;

public interface d1_2<T> extends MutableState<T> {
}
