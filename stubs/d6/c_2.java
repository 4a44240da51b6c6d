// Adapter: d6.c_2 is kotlin.jvm.functions.Function1, its invoke named f; it is also a functions.Function1.
package d6;

public interface c_2<P1, R> extends functions.Function1<P1, R>, r5.c_2<R> {
    R f(P1 p1);

    @Override
    default R invoke(P1 p1) { return f(p1); }
}
