// Adapter: coroutines.ResumableCall is kotlinx.coroutines.CancellableContinuationImpl. The continuation that
// suspendCancellableCoroutine hands to the code is wrapped in it; resume and the state (STATE.get) are the real
// continuation's, a state that is still waiting coming out as coroutines.Incomplete.
package coroutines;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ResumableCall {
    public static final State STATE = new State();

    public final CancellableContinuation<Object> real;

    public ResumableCall(CancellableContinuation<Object> real) { this.real = real; }

    public void resume(Object value) { real.resumeWith(value); }

    public static final class State {
        public Object get(ResumableCall call) {
            Object state = ((CancellableContinuationImpl<?>) call.real).getState$kotlinx_coroutines_core();
            return state instanceof kotlinx.coroutines.NotCompleted ? new Incomplete(state) : state;
        }
    }
}
