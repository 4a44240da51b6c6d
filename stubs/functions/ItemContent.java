// Adapter: functions.ItemContent is kotlin.jvm.functions.Function4.
package functions;

public interface ItemContent<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R> {
}
