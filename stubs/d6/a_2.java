// Adapter: d6.a_2 is kotlin.jvm.functions.Function0, its invoke named a; the same object as functions.Action and
// functions.Function0, which it extends.
package d6;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R>, functions.Action<R>, r5.c_2<R> {
    R a();

    @Override
    default R invoke() { return a(); }
}
