/*
 * Two shared two-argument callbacks selected by kind: EMPTY_SLOT emits nothing, and PLACEHOLDER
 * calls a.a_2.appRoot with a null first argument. Any kind other than 0 takes the PLACEHOLDER
 * path.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaceholderContent implements Function2 {
    public static final PlaceholderContent EMPTY_SLOT = new PlaceholderContent(0);
    public static final PlaceholderContent PLACEHOLDER = new PlaceholderContent(1);

    public final int kind;

    public PlaceholderContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                u0.o_2 composer = (u0.o_2) composerArg;
                // When the low two bits of changedArg equal 2 and composer.y() is true,
                // composer.O() is called; otherwise this kind still does nothing.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                    composer.O();
                }
                return Unit.INSTANCE;
            default:
                u0.o_2 composer2 = (u0.o_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.y()) {
                    composer2.O();
                } else {
                    a.a_2.appRoot(null, composer2, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
