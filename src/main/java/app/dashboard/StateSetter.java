package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click and change callbacks that write one state, told apart by id: 7 and 29 set it true, 23 false,
 * 28 flips it, 24 opens the dyno screen, 11 and 12 store the text typed.
 */
public final class StateSetter implements Function0, Function1 {
    public final int id;
    public final u0.v0_2 state;

    public StateSetter(int id, u0.v0_2 state) {
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 23:
                state.setValue(Boolean.FALSE);
                break;
            case 24:
                state.setValue(Screen.DYNO);
                break;
            case 28:
                state.setValue(!((Boolean) state.getValue()));
                break;
            default:
                state.setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
