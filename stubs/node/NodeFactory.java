// Adapter: node.NodeFactory = the ComposeUiNode constructor; d2.d_2 is one.
package node;

public interface NodeFactory {
}
