package app.dashboard;

public final class SetValueAction implements d6.a_2 {
    public final u0.v0_2 state;
    public final int kind;
    public final String value;

    /**
     * Kinds 0 and 1 both set the value; any other kind toggles it.
     */
    public SetValueAction(String value, u0.v0_2 state, int kind) {
        this.kind = kind;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.state.setValue(this.value);
                return r5.o_2.a;
            case 1:
                this.state.setValue(this.value);
                return r5.o_2.a;
            default:
                String value = this.value;
                u0.v0_2 mutableState = this.state;
                // Toggle: clear the state when this value is already set.
                mutableState.setValue(e6.l_2.a((String) mutableState.getValue(), value) ? null : value);
                return r5.o_2.a;
        }
    }
}
