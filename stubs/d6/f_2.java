// Adapter: d6.f_2 is kotlin.jvm.functions.Function3, its invoke named d.
package d6;

public interface f_2<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R>, r5.c_2<R> {
    R d(P1 p1, P2 p2, P3 p3);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3) { return d(p1, p2, p3); }
}
