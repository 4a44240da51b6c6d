package app.dashboard;

import kotlin.Unit;

/** Stores a value in a state when tapped (1: the track browser's state filter, 2: the track picked). */
public final class ValueSetter implements d6.a_2 {
    public final Object value;
    public final u0.v0_2 state;
    public final int kind;

    public ValueSetter(Object value, u0.v0_2 state, int kind) {
        this.value = value;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
