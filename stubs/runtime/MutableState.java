// Adapter: the Compose runtime's MutableState; the objects are snapshot.SnapshotState (real snapshot states).
package runtime;

public interface MutableState<T> extends State<T> {
    void setValue(T value);
}
