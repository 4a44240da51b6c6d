package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Change callbacks that store what they are given in one state, told apart by kind: 13 the text typed
 * (the garage's name field), 15 and 16 the screen to open (from DIAGNOSTICS and from SETTINGS).
 */
public final class TextValidator implements Function1 {
    public final int kind;
    public final u0.v0_2 state;

    public TextValidator(int kind, u0.v0_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
