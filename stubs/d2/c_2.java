// Adapter: d2.c_2 = a ComposeUiNode setter (Function2 of node and value), handing on to the real one.
package d2;

import kotlin.jvm.functions.Function2;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class c_2 implements Function2, node.NodeSetter, node.ComposeUiSetter {
    public final Function2 real;

    c_2(Function2 real) { this.real = real; }

    @Override
    public Object invoke(Object node, Object value) { return real.invoke(node, value); }
}
