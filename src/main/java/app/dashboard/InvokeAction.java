/*
 * Turns a no-argument action into a one-argument callback. The callback receives an Offset, runs
 * the action and returns Unit, and both mode branches do the same.
 */
package app.dashboard;

import geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeAction implements Function1 {
    public final int mode;
    public final Function0 action;

    public InvokeAction(Function0 action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke(Object offsetArg) {
        int mode = this.mode;
        // The argument must be an Offset or null; any other type fails this cast before the action
        // runs.
        Offset offset = (Offset) offsetArg;
        switch (mode) {
            case 0:
                this.action.invoke();
                break;
            default:
                this.action.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
