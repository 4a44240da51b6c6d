// Adapter: d6.Function1 is kotlin.jvm.functions.Function1, its invoke named f; the root of its other names
// functions.Function1 and d6.c_2 (c_2 extends functions.Function1, which extends this), so that the code's
// casts to d6.Function1 take them all.
package d6;

public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R>, r5.c_2<R> {
    R f(P1 p1);

    @Override
    default R invoke(P1 p1) { return f(p1); }
}
