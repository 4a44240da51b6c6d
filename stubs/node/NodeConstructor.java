// Adapter: node.NodeConstructor = the ComposeUiNode constructor; d2.d_2 is one.
package node;

public interface NodeConstructor {
}
