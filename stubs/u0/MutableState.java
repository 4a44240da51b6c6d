// Adapter: a name of the Compose runtime's MutableState; the objects are snapshot.SnapshotState.
package u0;

public interface MutableState<T> extends runtime.MutableState<T> {
}
