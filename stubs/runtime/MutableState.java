// Adapter: a name of the Compose runtime's MutableState; see u0.v0_2. The objects are snapshot.SnapshotState.
package runtime;

public interface MutableState<T> extends u0.v0_2<T> {
}
