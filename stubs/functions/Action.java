// Adapter: functions.Action is kotlin.jvm.functions.Function0. Its implementations name the body invoke, run or
// call; each of the three hands on to the next, so whichever one a class defines is the one that runs.
package functions;

public interface Action<R> extends kotlin.jvm.functions.Function0<R> {
    @Override
    default R invoke() { return run(); }

    default R run() { return call(); }

    default R call() { return invoke(); }
}
