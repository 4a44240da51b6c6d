/*
 * Packs several composable bodies into one two-argument function. Each constructor records a
 * variant and its arguments, and invoke dispatches on them. With the label flag set, invoke hands
 * off to label, which draws one fixed text or the car's described text. Otherwise variants 0 to 3
 * forward the stored values to a dialog, an adjust row, the run screen or a garage dialog. Every
 * field is final and set once, so an instance draws the same thing on each call.
 */
package app.dashboard;

import runtime.ChangedFlags;
import runtime.Composer;
import app.dialog.DialogContent;
import material.Button;
import typography.Weights;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * One Function2 for four composable bodies. The constructor overload fixes the variant, and the
 * meaning and type of first and second depend on it, so the casts in invoke must match the
 * constructor.
 *
 * Label-only content picked by variant. The target is a Palette for variants 0 to 6 and a
 * GarageCar otherwise. Every branch skips drawing when the changed flags report no change and the
 * composer allows skipping.
 */
public final class ActionLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Palette palette;

    /**
     * Only the (variant, target) constructor sets this. The other four leave it null, and only
     * label reads it.
     */
    public final Object target;

    /** Set by the (variant, target) constructor: invoke draws one of the labels. */
    private final boolean label;

    /**
     * Variant 1: first and second are the minus and plus callbacks passed on to RunUi.adjustRow.
     * The changed argument is not kept.
     */
    public ActionLambda(Palette palette, Function0 first, Function0 second, int changed) {
        this.variant = 1;
        this.target = null;
        this.label = false;
        this.palette = palette;
        this.first = first;
        this.second = second;
    }

    /**
     * Variant 2: first is the view model and second the callback passed to RunUi.runScreen.
     */
    public ActionLambda(CarViewModel first, Palette palette, Function0 second, int changed) {
        this.variant = 2;
        this.target = null;
        this.label = false;
        this.first = first;
        this.palette = palette;
        this.second = second;
    }

    /**
     * Variant 3 swaps the roles: first holds the car id String and second the view model. The
     * default branch of invoke reads them in that swapped order.
     */
    public ActionLambda(CarViewModel second, Palette palette, String first, int changed) {
        this.variant = 3;
        this.target = null;
        this.label = false;
        this.second = second;
        this.palette = palette;
        this.first = first;
    }

    /**
     * Variant 0: title and message strings for DialogContent.show.
     */
    public ActionLambda(String first, String second, Palette palette, int changed) {
        this.variant = 0;
        this.target = null;
        this.label = false;
        this.first = first;
        this.second = second;
        this.palette = palette;
    }

    /**
     * Accepts any int. label draws a fixed text for 0 to 6 and treats every other value, negatives
     * included, as a GarageCar target, so the target's runtime type must follow that split or the
     * cast throws ClassCastException.
     */
    public ActionLambda(int variant, Object target) {
        this.variant = variant;
        this.target = target;
        this.label = true;
        this.first = null;
        this.second = null;
        this.palette = null;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Label instances return here before the switch, so their variant numbers can overlap the
        // dialog variants without clashing.
        if (this.label) {
            return label(composerArg, changedArg);
        }
        // changedArg is never read; each branch passes its own fixed changed-flags value.
        switch (this.variant) {
            case 0:
                String title = (String) this.first;
                String message = (String) this.second;
                DialogContent.show(title, message, this.palette, (Composer) composerArg, ChangedFlags.updateChangedFlags(519));
                return Unit.INSTANCE;
            case 1:
                Function0 onMinus = (Function0) this.first;
                Function0 onPlus = (Function0) this.second;
                RunUi.adjustRow(this.palette, onMinus, onPlus, (Composer) composerArg, ChangedFlags.updateChangedFlags(9));
                return Unit.INSTANCE;
            case 2:
                CarViewModel viewModel = (CarViewModel) this.first;
                Function0 onOpenDyno = (Function0) this.second;
                RunUi.runScreen(viewModel, this.palette, onOpenDyno, (Composer) composerArg, ChangedFlags.updateChangedFlags(3591));
                return Unit.INSTANCE;
            // Of the non-label constructors, only the variant 3 one produces a value outside 0 to
            // 2, so this branch serves it.
            default:
                CarViewModel garageViewModel = (CarViewModel) this.second;
                String carId = (String) this.first;
                GarageDialogs.showDialog(garageViewModel, this.palette, carId, (Composer) composerArg, ChangedFlags.updateChangedFlags(519));
                return Unit.INSTANCE;
        }
    }

    /**
     * Every branch applies the same skip test. When the low two bits of changed equal 2 and the
     * composer reports skipping, the whole group is skipped. For example, changed 2 gives 2 & 3 =
     * 2 and may skip, while changed 3 gives 3 and always draws.
     */
    private Object label(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Variants 0 and 1 draw short hint texts in the palette's muted colour.
                    Button.label("Find a value", null, ((Palette) this.target).mutedColor, androidx.glance.appwidget.protobuf.b1_2.M(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Button.label("Filter by name or service", null, ((Palette) this.target).mutedColor, androidx.glance.appwidget.protobuf.b1_2.M(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3078, 0, 131058);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Variants 2 and 3 draw longer warning sentences in the body colour and pass a
                    // slightly different flags value than the hint branches.
                    Button.label("The recording is removed from this phone. Send it first if anyone might want it.", null, ((Palette) this.target).bodyColor, androidx.glance.appwidget.protobuf.b1_2.M(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 3072, 0, 131058);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    Button.label("Its gauge layout goes with it. If it connects again it is added as a new car with a fresh board.", null, ((Palette) this.target).bodyColor, androidx.glance.appwidget.protobuf.b1_2.M(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 3072, 0, 131058);
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // Only this heading also passes Weights.emphasized, and its size argument is
                    // larger than the hints'.
                    Button.label("Rename", null, ((Palette) this.target).titleColor, androidx.glance.appwidget.protobuf.b1_2.M(18), Weights.emphasized, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 199686, 0, 131026);
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // Variants 5 and 6 pass 0L in place of the size argument that the branches
                    // above compute.
                    Button.label("Identify this car online?", null, ((Palette) this.target).titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 131066);
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    Button.label("Sends the car's VIN to the US government's vehicle database (NHTSA) for its trim, engine and weight, which make the dyno and the gauge ranges fit it. Nothing else is sent, and the answer is kept on this phone so it is asked once.", null, ((Palette) this.target).bodyColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            // Any variant above 6 or below 0 lands here and draws the GarageCar's describedAs
            // text, with no colour or size argument.
            default:
                Composer composer8 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    Button.label(((GarageCar) this.target).describedAs, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
