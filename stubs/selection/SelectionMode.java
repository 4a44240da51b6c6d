// Adapter: selection.SelectionMode.Cursor/Selection are androidx.compose.foundation.text.HandleState's.
package selection;

import androidx.compose.foundation.text.HandleState;

/**
 * HandleState.None gets no name here.
 */
public final class SelectionMode {
    public static final HandleState Cursor = HandleState.Cursor;
    public static final HandleState Selection = HandleState.Selection;
}
