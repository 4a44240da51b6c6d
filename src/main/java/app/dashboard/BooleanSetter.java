/*
 * Writes a fixed boolean into the shared state each time it is invoked: mode 0 stores TRUE and
 * every other mode stores FALSE, then Unit is returned.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanSetter implements Function0 {
    public final int mode;
    public final u0.MutableState state;

    public BooleanSetter(int mode, u0.MutableState state) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                state.setValue(Boolean.TRUE);
                break;
            default:
                state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
