// Adapter: functions.Function0 is kotlin.jvm.functions.Function0. Its implementations name the body invoke or
// run; each hands on to the other, so whichever one a class defines is the one that runs.
package functions;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
    @Override
    default R invoke() { return run(); }

    default R run() { return invoke(); }
}
