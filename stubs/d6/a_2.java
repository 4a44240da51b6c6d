// Adapter: d6.a_2 is kotlin.jvm.functions.Function0, its invoke named a; the same object as functions.Action and
// functions.Function0, which it extends. It also extends d6.Function0 (its other name), so that every a_2 passes
// the code's casts to d6.Function0.
package d6;

public interface a_2<R> extends Function0<R>, kotlin.jvm.functions.Function0<R>, functions.Action<R>, r5.c_2<R> {
    R a();

    @Override
    default R invoke() { return a(); }
}
