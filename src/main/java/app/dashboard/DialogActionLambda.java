/*
 * Draws the centred heading of a garage dialog for one car. Variant 0 offers to copy a layout onto
 * the car, and any other variant asks whether to forget it. Both branches share the same skip test
 * and differ only in their text and size argument.
 */
package app.dashboard;

import androidx.glance.appwidget.protobuf.b1_2;
import app.glance.appwidget.HashUtils;
import material.Button;
import text.TextAlign;
import runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Title text of the garage dialogs: variant 0 copies a layout onto the car, any other forgets it.
public final class DialogActionLambda implements Function2 {
    public final GarageCar car;

    public final Palette palette;

    public final int variant;

    public DialogActionLambda(GarageCar car, Palette palette, int variant) {
        this.variant = variant;
        this.car = car;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Skips only when the low two bits of changed equal 2 and the composer allows it.
                // For example, changed 2 may skip, while changed 3 always draws.
                if ((changed & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // String.concat throws on a null argument, so the car's name must not be null
                    // here.
                    Button.render(
                            "Copy a layout onto ".concat(this.car.name),
                            null,
                            this.palette.primary,
                            b1_2.M(17),
                            TextAlign.Center,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            199680,
                            0,
                            131026);
                }
                return Unit.INSTANCE;
            // Any variant other than 0, negatives included, reaches this branch.
            default:
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                if ((changed2 & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Builds a question around the name. For example, a car named Blue gives
                    // "Forget Blue?".
                    Button.render(
                            HashUtils.concatStrings("Forget ", this.car.name, "?"),
                            null,
                            this.palette.primary,
                            b1_2.M(18),
                            TextAlign.Center,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer2,
                            199680,
                            0,
                            131026);
                }
                return Unit.INSTANCE;
        }
    }
}
