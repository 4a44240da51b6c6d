// Adapter: Compose runtime calls under the code's names: mutableStateOf, updateChangedFlags.
package runtime;

public final class ComposeRuntime {
    public static <T> snapshot.SnapshotState<T> mutableStateOf(T value) { return new snapshot.SnapshotState<>(value); }
    public static int updateChangedFlags(int flags) { return u0.c_2.v(flags); }
}
