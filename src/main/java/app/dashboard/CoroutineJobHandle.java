package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A callback that is handed each new value: a phone speed, a line for the log. */
public interface CoroutineJobHandle extends Function1<Object, Unit> {
    default void update(Object value) {
        invoke(value);
    }
}
