/*
 * A no-argument action that hands callback the negation of the enabled value captured at
 * construction.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FlagToggle implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final boolean enabled;

    public FlagToggle(Function1 callback, boolean enabled, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // Both kinds behave the same. Every call sends !enabled, and since enabled never changes,
        // an instance built with true always sends false.
        switch (this.kind) {
            case 0:
                this.callback.invoke(Boolean.valueOf(!this.enabled));
                return Unit.INSTANCE;
            default:
                this.callback.invoke(Boolean.valueOf(!this.enabled));
                return Unit.INSTANCE;
        }
    }
}
