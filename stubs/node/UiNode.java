// Adapter: node.UiNode = ComposeUiNode; COMPANION is its Companion (as node.ComposeNodeCompanion).
package node;

import androidx.compose.ui.node.ComposeUiNode;

public interface UiNode {
    ComposeUiNode.Companion COMPANION = ComposeUiNode.Companion;
}
