/*
 * Renders one of four clickable text labels in the palette's accent color, chosen by kind: 0 gives
 * "Keep", 1 "Cancel", 2 "Keep it" and any other value "Cancel". Every branch follows the same
 * steps: an early-exit check on the changed bits, then building or reusing a LambdaWrapper around
 * the shared MutableState as the click action, then a single TextKt.a call. The branches differ
 * only in the label text and the selector number handed to LambdaWrapper.
 */
package app.dashboard;

import material.TextKt;
import runtime.Composer;
import runtime.EmptyHolder;
import runtime.MutableState;
import ui.ModifierCompanion;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConnectionButtons implements Function2 {
    public final int kind;
    public final Palette palette;
    public final MutableState state;

    public ConnectionButtons(Palette palette, MutableState state, int kind) {
        this.kind = kind;
        this.palette = palette;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // kind is fixed at construction, so one instance always renders the same branch; kind 7,
        // for example, falls to default and shows "Cancel" with selector 20, the same text as kind
        // 1 but not its selector 18.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The branch calls O() and returns without building the label only when the low
                // two bits of changedArg equal 2 and composer.y() returns true; changed 6 (binary
                // 110) has low bits 10 and qualifies, while changed 7 does not.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                    composer.O();
                    return Unit.INSTANCE;
                }
                long color = this.palette.accent;
                long fontSize = androidx.glance.appwidget.protobuf.b1_2.M(15);
                composer.T(5004770);
                // The object from I() is compared by identity with the EmptyHolder.a sentinel.
                // Only on a match is a new LambdaWrapper created and passed to e0; otherwise
                // whatever I() returned is cast to Function0 and used as the click action.
                Object remembered = composer.I();
                EmptyHolder emptyHolder = EmptyHolder.a;
                MutableState mutableState = this.state;
                if (remembered == emptyHolder) {
                    remembered = new LambdaWrapper(11, mutableState);
                    composer.e0(remembered);
                }
                Function0 action = (Function0) remembered;
                composer.q(false);
                ModifierCompanion modifierCompanion = ModifierCompanion.a;
                // The label text, the click action and the accent color are the only inputs taken
                // from this instance; the remaining arguments are the same constants in every
                // branch.
                TextKt.a("Keep", androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.c(modifierCompanion, false, null, action, 7), 12), color, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131056);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.y()) {
                    composer2.O();
                    return Unit.INSTANCE;
                }
                long color2 = this.palette.accent;
                long fontSize2 = androidx.glance.appwidget.protobuf.b1_2.M(15);
                composer2.T(5004770);
                Object remembered2 = composer2.I();
                EmptyHolder emptyHolder2 = EmptyHolder.a;
                MutableState mutableState2 = this.state;
                if (remembered2 == emptyHolder2) {
                    remembered2 = new LambdaWrapper(18, mutableState2);
                    composer2.e0(remembered2);
                }
                Function0 action2 = (Function0) remembered2;
                composer2.q(false);
                ModifierCompanion modifierCompanion2 = ModifierCompanion.a;
                TextKt.a("Cancel", androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.c(modifierCompanion2, false, null, action2, 7), 12), color2, fontSize2, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3078, 0, 131056);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer3.y()) {
                    composer3.O();
                    return Unit.INSTANCE;
                }
                long color3 = this.palette.accent;
                long fontSize3 = androidx.glance.appwidget.protobuf.b1_2.M(15);
                composer3.T(5004770);
                Object remembered3 = composer3.I();
                EmptyHolder emptyHolder3 = EmptyHolder.a;
                MutableState mutableState3 = this.state;
                if (remembered3 == emptyHolder3) {
                    // Selector 19 pairs with "Keep it". Otherwise this branch matches case 0 step
                    // for step, so a change to one branch usually needs the same change in the
                    // other three.
                    remembered3 = new LambdaWrapper(19, mutableState3);
                    composer3.e0(remembered3);
                }
                Function0 action3 = (Function0) remembered3;
                composer3.q(false);
                ModifierCompanion modifierCompanion3 = ModifierCompanion.a;
                TextKt.a("Keep it", androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.c(modifierCompanion3, false, null, action3, 7), 12), color3, fontSize3, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 3078, 0, 131056);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer4.y()) {
                    composer4.O();
                    return Unit.INSTANCE;
                }
                long color4 = this.palette.accent;
                long fontSize4 = androidx.glance.appwidget.protobuf.b1_2.M(15);
                composer4.T(5004770);
                Object remembered4 = composer4.I();
                EmptyHolder emptyHolder4 = EmptyHolder.a;
                MutableState mutableState4 = this.state;
                if (remembered4 == emptyHolder4) {
                    remembered4 = new LambdaWrapper(20, mutableState4);
                    composer4.e0(remembered4);
                }
                Function0 action4 = (Function0) remembered4;
                composer4.q(false);
                ModifierCompanion modifierCompanion4 = ModifierCompanion.a;
                TextKt.a("Cancel", androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.c(modifierCompanion4, false, null, action4, 7), 12), color4, fontSize4, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 3078, 0, 131056);
                return Unit.INSTANCE;
        }
    }
}
