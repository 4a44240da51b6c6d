// Adapter: d6.e_2 is kotlin.jvm.functions.Function2, its invoke named e; it is also a functions.Function2.
package d6;

public interface e_2<P1, P2, R> extends functions.Function2<P1, P2, R>, r5.c_2<R> {
    R e(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) { return e(p1, p2); }
}
