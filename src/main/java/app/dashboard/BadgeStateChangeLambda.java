package app.dashboard;

import app.ui.CardComponentsKt;
import kotlin.Unit;

/**
 * Runs one of two composables with changedBits | 1 passed through u0.c_2.v. Flag 0 picks SpacerBar
 * and any other value picks divider.
 */
public final class BadgeStateChangeLambda implements d6.Function2 {
    public final int flag;
    public final Palette config;
    public final int changedBits;

    /**
     * The constructor takes (config, changed, tag), and tag is stored as flag.
     */
    public BadgeStateChangeLambda(Palette cfg, int changed, int tag) {
        this.flag = tag;
        this.config = cfg;
        this.changedBits = changed;
    }

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        int flags = flag;
        u0.Composer composer = (u0.Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (flags) {
            case 0:
                int changed = u0.c_2.v(changedBits | 1);
                CardComponentsKt.SpacerBar(config, composer, changed);
                break;
            default:
                int changed2 = u0.c_2.v(changedBits | 1);
                RunUi.divider(config, composer, changed2);
                break;
        }
        return Unit.INSTANCE;
    }
}
