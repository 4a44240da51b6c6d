/*
 * Zero-argument callbacks that each write to one state holder. invoke switches on variant, which
 * is fixed at construction, and either sets a constant (null, true, false, -1, an empty string or
 * Screen.DYNO) or flips a boolean. The caller must pair each variant with a state whose held type
 * matches what that case writes. Every case returns Unit except case 6, which returns a Boolean
 * and leaves the state unchanged.
 */
package app.dashboard;

import app.ui.CardComponentsKt;
import app.gauge.compose.ComposeHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * State-updating callbacks; {@link #variant} selects which one runs.
 */
public final class LambdaWrapper implements Function0 {
    public final int variant;
    public final u0.v0_2 state;

    public LambdaWrapper(int variant, u0.v0_2 state) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Variants outside 0 to 28, negatives included, fall to the default and set true.
        switch (this.variant) {
            case 0:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 1:
                ComposeHelpers.setBooleanState((runtime.MutableState) this.state, false);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Integer.valueOf(-1));
                return Unit.INSTANCE;
            case 3:
                u0.v0_2 mutableState2 = this.state;
                // Cases 3, 5 and 28 all toggle a boolean but read it in different ways. Case 3
                // reads through getBooleanValue, case 5 through readState, and case 28 casts
                // getValue directly, which throws if the state holds null or a non-Boolean.
                mutableState2.setValue(Boolean.valueOf(!CardComponentsKt.getBooleanValue(mutableState2)));
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                u0.v0_2 mutableState3 = this.state;
                boolean current = CardComponentsKt.readState(mutableState3);
                mutableState3.setValue(current ? Boolean.FALSE : Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                // Returns the negated current value instead of Unit, so callers of this variant
                // must use the result rather than the state.
                return Boolean.valueOf(!CardComponentsKt.readState(this.state));
            case 7:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 24:
                // Writes a Screen, so this variant needs a state that holds a Screen rather than a
                // boolean.
                this.state.setValue(Screen.DYNO);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 26:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 28:
                u0.v0_2 mutableState4 = this.state;
                mutableState4.setValue(Boolean.valueOf(true ^ ((Boolean) mutableState4.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }

}
