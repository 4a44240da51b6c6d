// Adapter: g0.f_2 = the contentType lambda of LazyListScope.items(list): the default contentType, null.
package g0;

import kotlin.jvm.functions.Function1;

public final class f_2 implements Function1<Object, Object> {
    public f_2(int kind, Object items) { }

    @Override
    public Object invoke(Object index) { return null; }
}
