/*
 * Turns a one-argument callback and a screen into a no-argument action that passes the screen to
 * the callback when invoked; every mode value takes the same path and returns Unit.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredInvoke implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final Screen screen;

    public DeferredInvoke(Function1 callback, Screen screen, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.callback.invoke(this.screen);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.screen);
                return Unit.INSTANCE;
        }
    }
}
