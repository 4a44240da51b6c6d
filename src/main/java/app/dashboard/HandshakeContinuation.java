/*
 * Carries the state of AdapterProbe.scanSupportedPids across suspension: the connection, callback,
 * supported set and index. When resumed, it calls that method again with itself.
 */
package app.dashboard;

import java.util.Set;
import kotlin.jvm.functions.Function1;

public final class HandshakeContinuation
extends x5.c_2 {
    public CarConnection connection;
    public Function1 callback;
    public Set supported;
    public int index;
    public Object result;
    public int label;
    public final AdapterProbe probe;

    public HandshakeContinuation(AdapterProbe probe, x5.c_2 continuation) {
        super(continuation);
        this.probe = probe;
    }

    @Override
    public final Object m(Object outcome) {
        this.result = outcome;
        // The outcome is stored and the top bit of label is set before re-entering the method, and
        // the other arguments are passed as null.
        this.label |= Integer.MIN_VALUE;
        return this.probe.scanSupportedPids(null, null, this);
    }
}
