// Adapter: loadstate.FixedState is androidx.compose.ui.text's ImmutableBool, the State<Boolean> that never
// changes which the EmojiCompat status hands out once fonts have loaded or failed.
package loadstate;

public final class FixedState implements runtime.RunningState<Boolean>, androidx.compose.runtime.State<Boolean> {
    private final boolean value;

    public FixedState(boolean value) {
        this.value = value;
    }

    @Override
    public Boolean getValue() {
        return value;
    }
}
