// Adapter: a name of the Compose runtime's MutableState; the objects are snapshot.SnapshotState.
package runtime;

public interface LiveValue<T> extends u0.d1_2<T>, RunningState<T> {
}
