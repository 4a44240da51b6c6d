/*
 * Keeps the locals of a suspended AdapterProbe.sendCommands call. m stores the resumed value, sets
 * state's sign bit and re-enters sendCommands with this object and three nulls.
 */
package app.dashboard;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;

public final class SuspendCallContinuation extends x5.c_2 {
    public Function1 callback;
    public CarConnection connection;
    public Iterator iterator;
    public String command;
    public Object result;
    public int state;

    public SuspendCallContinuation(v5.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return AdapterProbe.INSTANCE.sendCommands(null, null, null, this);
    }
}
