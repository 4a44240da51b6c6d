// Adapter: e6.j_2 is kotlin.jvm.internal.FunctionBase, the type of a function value held as a logger.
package e6;

public interface j_2<R> extends kotlin.jvm.internal.FunctionBase<R> {
}
