// Adapter: functions.BiMapper is kotlin.jvm.functions.Function2, the same type as functions.Function2.
package functions;

public interface BiMapper<P1, P2, R> extends Function2<P1, P2, R> {
}
