package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable text of a dialog whose kind picks the text. Kind 7 labels a car's name field with what the car is. */
public final class DialogTextContent implements Function2 {
    public final int kind;
    public final GarageCar car;

    public DialogTextContent(int kind, GarageCar car) {
        this.kind = kind;
        this.car = car;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        u0.o_2 composer = (u0.o_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
            composer.O();
        } else {
            r0.r1_2.a(this.car.describedAs, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
