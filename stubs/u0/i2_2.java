// Adapter: the Compose runtime's State (androidx.compose.runtime.State); the objects are snapshot.SnapshotState.
package u0;

public interface i2_2<T> extends runtime.State<T> {
}
