// Adapter: a name of the Compose runtime's MutableState; the objects are snapshot.SnapshotState.
package u0;

public interface v0_2<T> extends i2_2<T>, MutableState<T> {
}
