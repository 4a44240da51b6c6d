// Adapter: the Compose runtime's State (androidx.compose.runtime.State); the objects are snapshot.SnapshotState.
package runtime;

public interface State<T> {
    T getValue();
}
