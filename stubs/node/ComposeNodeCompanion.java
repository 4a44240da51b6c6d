// Adapter: node.ComposeNodeCompanion = ComposeUiNode.Companion (as d2.f_2.a).
package node;

import androidx.compose.ui.node.ComposeUiNode;

public final class ComposeNodeCompanion {
    public static final ComposeUiNode.Companion INSTANCE = ComposeUiNode.Companion, instance = INSTANCE;
}
