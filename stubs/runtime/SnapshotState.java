// Adapter: a name of the Compose runtime's MutableState; the objects are snapshot.SnapshotState.
package runtime;

public interface SnapshotState<T> extends LiveValue<T> {
}
