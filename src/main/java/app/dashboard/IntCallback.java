/*
 * Defers a call to a one-argument function. Invoking it boxes the stored int, passes it to that
 * function and returns Unit, dropping the function's result. Both kind branches do the same thing.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallback implements Function0 {
    public final int kind;
    public final Function1 function;
    public final int argument;

    public IntCallback(Function1 function, int argument, int kind) {
        this.kind = kind;
        this.function = function;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int argument = this.argument;
        Function1 function = this.function;
        switch (kind) {
            case 0:
                function.invoke(Integer.valueOf(argument));
                return Unit.INSTANCE;
            default:
                function.invoke(Integer.valueOf(argument));
                return Unit.INSTANCE;
        }
    }
}
