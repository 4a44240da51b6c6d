// Adapter: functions.Action is kotlin.jvm.functions.Function0, the same type as functions.Function0. Its
// implementations name the body invoke, run or call; each hands on to the next (invoke, run, call, invoke), so
// whichever one a class defines is the one that runs.
package functions;

public interface Action<R> extends Function0<R> {
    @Override
    default R run() { return call(); }

    default R call() { return invoke(); }
}
