// Adapter: the Compose runtime's MutableState under the code's most used name; runtime.MutableState,
// u0.MutableState, u0.d1_2, runtime.LiveValue and runtime.SnapshotState extend it, each the one before.
// The objects are snapshot.SnapshotState (real snapshot states).
package u0;

public interface v0_2<T> extends i2_2<T> {
    void setValue(T value);
}
