// Adapter: a0.d_2 = the R8-merged lambdas of Compose foundation's lazy-list DSL; kind 25 is the index key of
// items(list, key): key(list[index]).
package a0;

import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class d_2 implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 key;
    public final List list;

    public d_2(int kind, kotlin.jvm.functions.Function1 key, List list) {
        this.kind = kind;
        this.key = key;
        this.list = list;
    }

    @Override
    public Object invoke(Object index) { return key.invoke(list.get((Integer) index)); }
}
