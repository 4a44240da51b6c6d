/*
 * No-argument callback that writes new values into two u0.v0_2 holders, with kind choosing the
 * values. Kinds 0, 1, 4 and 5 set the flag holder to false, kinds 3 and the default put null in
 * it, and kind 2 writes -1. Kind 4 alone computes the next Screen from the current one.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction2 implements Function0 {
    public final int kind;
    public final u0.v0_2 flag;
    public final u0.v0_2 screen;

    public ResetStateAction2(u0.v0_2 flag, u0.v0_2 screen, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        // Depending on kind, the holders receive a Boolean, -1, null or a Screen, so each kind
        // must be paired with holders that accept those values.
        switch (this.kind) {
            case 0:
                this.flag.setValue(Boolean.FALSE);
                this.screen.setValue(-1);
                return Unit.INSTANCE;
            case 1:
                this.flag.setValue(Boolean.FALSE);
                this.screen.setValue(-1);
                return Unit.INSTANCE;
            case 2:
                this.flag.setValue(-1);
                g6.a_2.f(this.screen, true);
                return Unit.INSTANCE;
            case 3:
                this.flag.setValue(null);
                this.screen.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4: {
                this.flag.setValue(Boolean.FALSE);
                u0.v0_2 screen = this.screen;
                // Picks the screen to return to from the current one.
                Screen target = Screen.DIAGNOSTICS;
                // Maps by the ordinal of the current Screen. 11 goes to PERFORMANCE, 17 to
                // SETTINGS and 18 to LIVE_DATA. Ordinals 8 to 10, 12 to 16 and 19 keep
                // DIAGNOSTICS, and every other ordinal goes to HOME. Reordering the Screen
                // constants changes this mapping, and a null current value throws
                // NullPointerException.
                switch (((Screen) screen.getValue()).ordinal()) {
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 19:
                        break;
                    case 11:
                        target = Screen.PERFORMANCE;
                        break;
                    case 17:
                        target = Screen.SETTINGS;
                        break;
                    case 18:
                        target = Screen.LIVE_DATA;
                        break;
                    default:
                        target = Screen.HOME;
                        break;
                }
                screen.setValue(target);
                return Unit.INSTANCE;
            }
            case 5:
                this.flag.setValue(Boolean.FALSE);
                this.screen.setValue(Screen.LOG);
                return Unit.INSTANCE;
            default:
                this.flag.setValue(null);
                this.screen.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
