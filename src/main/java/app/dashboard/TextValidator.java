package app.dashboard;

/** One-argument text callback whose kind picks the job. Kind 13 stores the edited text in state. */
public final class TextValidator implements d6.c_2 {
    public final int kind;
    public final u0.v0_2 state;

    public TextValidator(int kind, u0.v0_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object f(Object text) {
        e6.l_2.e(text, "it");
        this.state.setValue(text);
        return r5.o_2.a;
    }
}
