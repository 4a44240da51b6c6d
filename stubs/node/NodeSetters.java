// Adapter: node.NodeSetters = ComposeUiNode.Companion's constructor and setters (as d2.e_2).
package node;

public final class NodeSetters {
    public static final d2.d_2 constructor = d2.e_2.b;
    public static final d2.c_2 setModifier = d2.e_2.d, setLocalMap = d2.e_2.e, setMeasurePolicy = d2.e_2.f, setKeyHash = d2.e_2.g;
}
