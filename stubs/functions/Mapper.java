// Adapter: functions.Mapper is kotlin.jvm.functions.Function1 (the same type as functions.Function1), its invoke
// named map.
package functions;

public interface Mapper<P1, R> extends Function1<P1, R> {
    R map(P1 p1);

    @Override
    default R invoke(P1 p1) { return map(p1); }
}
