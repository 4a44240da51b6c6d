package app.dashboard;

import kotlin.Unit;

/**
 * Click handler that asks the callback to flip a flag. Each call sends the opposite of enabled as
 * it was captured at construction.
 */
public final class FlagToggle implements d6.a_2 {
    public final int kind;
    public final d6.c_2 callback;
    public final boolean enabled;

    public FlagToggle(d6.c_2 callback, boolean enabled, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public final Object a() {
        // Every kind, 0 or any other, sends the same value.
        switch (this.kind) {
            case 0:
                this.callback.f(Boolean.valueOf(!this.enabled));
                return Unit.INSTANCE;
            default:
                this.callback.f(Boolean.valueOf(!this.enabled));
                return Unit.INSTANCE;
        }
    }
}
