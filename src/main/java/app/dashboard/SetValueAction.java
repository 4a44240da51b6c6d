/*
 * Writes a fixed string into a state when run with no arguments; kind decides whether it always
 * sets or toggles.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class SetValueAction implements Function0 {
    public final u0.v0_2 state;
    public final int kind;
    public final String value;

    public SetValueAction(String value, u0.v0_2 state, int kind) {
        this.kind = kind;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0 and 1 behave identically, setting the value unconditionally.
            case 0:
                this.state.setValue(this.value);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(this.value);
                return Unit.INSTANCE;
            default:
                String value = this.value;
                u0.v0_2 mutableState = this.state;
                // Toggle: clear the state when this value is already set.
                mutableState.setValue(Intrinsics.areEqual((String) mutableState.getValue(), value) ? null : value);
                return Unit.INSTANCE;
        }
    }
}
