// Adapter: functions.Function2 is kotlin.jvm.functions.Function2. Its implementations name the body invoke or
// proxy; each hands on to the other, so whichever one a class defines is the one that runs.
package functions;

public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    @Override
    default R invoke(P1 p1, P2 p2) { return proxy(p1, p2); }

    default R proxy(P1 p1, P2 p2) { return invoke(p1, p2); }
}
