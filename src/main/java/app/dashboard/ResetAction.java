/*
 * Restores an editor to its starting state: it writes the initial value back, empties both e1.y_2
 * collections and sets the counter state to zero. The steps touch separate holders and do not
 * depend on one another's results.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {

    public ResetAction(int initialValue, e1.y_2 first, e1.y_2 second, u0.v0_2 valueState, u0.v0_2 counterState) {
        this.initialValue = initialValue;
        this.first = first;
        this.second = second;
        this.valueState = valueState;
        this.counterState = counterState;
    }

    public final int initialValue;
    public final e1.y_2 first;
    public final e1.y_2 second;
    public final u0.v0_2 valueState;
    public final u0.v0_2 counterState;

    @Override
    public final Object invoke() {
        // The initial value is captured at construction, so a reset always returns to that value
        // and not to whatever the state holds at the time of the call.
        Integer value = initialValue;
        valueState.setValue(value);
        first.clear();
        second.clear();
        Integer zero = 0;
        counterState.setValue(zero);
        return Unit.INSTANCE;
    }
}
