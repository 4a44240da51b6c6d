// Adapter: node.ComposeUiSetter = a ComposeUiNode setter; d2.c_2 is one.
package node;

public interface ComposeUiSetter {
}
