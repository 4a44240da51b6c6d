package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Stores a value in a state when tapped (1: the track browser's state filter, 2: the track picked). */
public final class ValueSetter implements Function0 {
    public final Object value;
    public final u0.v0_2 state;
    public final int kind;

    public ValueSetter(Object value, u0.v0_2 state, int kind) {
        this.value = value;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
