// Adapter: the Compose runtime's mutableStateOf (SnapshotStateKt) under the code's name.
package snapshot;

public final class Snapshots {
    public static <T> SnapshotState<T> stateOf(T value) { return new SnapshotState<>(value); }
}
