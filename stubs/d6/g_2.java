// Adapter: d6.g_2 is kotlin.jvm.functions.Function4, its invoke named i.
package d6;

public interface g_2<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R>, r5.c_2<R> {
    R i(P1 p1, P2 p2, P3 p3, P4 p4);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3, P4 p4) { return i(p1, p2, p3, p4); }
}
