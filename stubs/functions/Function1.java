// Adapter: functions.Function1 is kotlin.jvm.functions.Function1, the same type as d6.Function1 (which it extends,
// so that the code's casts to d6.Function1 take it) and d6.c_2 (which extends it); its body is invoke, and f
// hands on to it.
package functions;

public interface Function1<P1, R> extends d6.Function1<P1, R> {
    @Override
    R invoke(P1 p1);

    @Override
    default R f(P1 p1) { return invoke(p1); }
}
