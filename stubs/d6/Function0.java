// Adapter: d6.Function0 is kotlin.jvm.functions.Function0, the same type as d6.a_2.
package d6;

public interface Function0<R> extends a_2<R> {
}
