// Adapter: d2.d_2 = the ComposeUiNode constructor (Function0), handing on to the real one.
package d2;

import kotlin.jvm.functions.Function0;

@SuppressWarnings("rawtypes")
public final class d_2 implements Function0, node.NodeConstructor, node.NodeFactory {
    public final Function0 real;

    d_2(Function0 real) { this.real = real; }

    @Override
    public Object invoke() { return real.invoke(); }
}
