// Adapter: the Compose runtime's snapshot MutableState (mutableStateOf with structural equality). A real
// snapshot state (it extends the runtime's SnapshotMutableStateImpl, so Kotlin files see an
// androidx.compose.runtime.MutableState) that also answers to all the code's state names.
package snapshot;

import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotStateKt;

public final class SnapshotState<T> extends SnapshotMutableStateImpl<T> implements runtime.SnapshotState<T> {
    public SnapshotState(T value) { super(value, SnapshotStateKt.structuralEqualityPolicy()); }
}
