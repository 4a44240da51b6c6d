// Adapter: d2.f_2.a = ComposeUiNode.Companion.
package d2;

import androidx.compose.ui.node.ComposeUiNode;

public final class f_2 {
    public static final ComposeUiNode.Companion a = ComposeUiNode.Companion;
}
