/*
 * Emits one of two composable bodies chosen by mode, with state and action cast to a different
 * type in each mode. Mode 0 passes a state holder's current string, a ModeCallback(13, state) kept
 * across passes and a DialogTextContent(7, car) lambda to r0.c0_2.a. Any other mode draws a "Keep"
 * label in the palette's primary color, whose modifier is built from the Function0 action. In both
 * modes nothing is drawn when the masked flags equal 2 and composer.y() is true; only composer.O()
 * runs then.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TileContent implements Function2 {
    public final Object action;
    public final int mode;
    public final Object state;

    public TileContent(int mode, Object state, Object action) {
        this.mode = mode;
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        u0.o_2 composer;
        int changed;
        switch (this.mode) {
            case 0:
                composer = (u0.o_2) composerArg;
                changed = ((Number) changedArg).intValue();
                // In mode 0, state must be a u0.v0_2 holding a String and action must be a
                // GarageCar, or the casts throw ClassCastException.
                u0.v0_2 mutableState = (u0.v0_2) this.state;
                // e.g. changed 2 gives 2 & 3 = 2 and can skip, while changed 3 gives 3 and always
                // draws.
                if ((changed & 3) == 2 && composer.y()) {
                    composer.O();
                } else {
                    String value = (String) mutableState.getValue();
                    composer.T(5004770);
                    Object validator = composer.I();
                    // A new ModeCallback is built and stored with composer.e0 only when
                    // composer.I() returns u0.l_2.a; on later passes the stored one is reused.
                    if (validator == u0.l_2.a) {
                        validator = new ModeCallback(13, mutableState);
                        composer.e0(validator);
                    }
                    composer.q(false);
                    r0.c0_2.a(value, (Function1) validator, null, false, null, c1.e_2.e(-1749349584, new DialogTextContent(7, (GarageCar) this.action), composer), null, null, null, true, 0, 0, null, null, composer, 12582960, 12582912, 8257404);
                }
                return Unit.INSTANCE;
            default:
                composer = (u0.o_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.y()) {
                    composer.O();
                } else {
                    // Here state must be a Palette and action a Function0.
                    long color = ((Palette) this.state).primary;
                    Function0 action = (Function0) this.action;
                    r0.r1_2.a("Keep", androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.c(g1.m_2.a, false, null, action, 7), 12), color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131064);
                }
                return Unit.INSTANCE;
        }
    }
}
