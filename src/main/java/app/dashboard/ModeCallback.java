package app.dashboard;

/** A field's change callback: stores the new value (text for kinds 0 to 7, a switch for 8) in its state. */
public final class ModeCallback implements d6.c_2 {
    public final int kind;
    public final u0.v0_2 state;

    public ModeCallback(int kind, u0.v0_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object f(Object value) {
        state.setValue(value);
        return r5.o_2.a;
    }
}
