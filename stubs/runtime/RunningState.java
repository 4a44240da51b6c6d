// Adapter: a name of the Compose runtime's State; the objects are snapshot.SnapshotState.
package runtime;

public interface RunningState<T> extends State<T> {
}
