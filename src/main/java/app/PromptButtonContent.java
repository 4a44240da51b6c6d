/*
 * Draws one of two clickable text labels. caseIndex 0 draws "Look it up" in the onAccent color,
 * and any other value draws "Not now" in the muted color. Each label gets a DashboardActions for
 * the controller, built with code 8 or 9 and stored through the composer. The stored action is
 * reused until the controller changes.
 */
package app;

import app.dashboard.Palette;
import app.dashboard.CarViewModel;
import app.dashboard.DashboardActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PromptButtonContent implements Function2 {
    public final int caseIndex;
    public final CarViewModel controller;
    public final Palette palette;

    /**
     * caseIndex is stored unchecked, and only 0 selects "Look it up".
     */
    public PromptButtonContent(Palette palette, CarViewModel controller, int caseIndex) {
        this.caseIndex = caseIndex;
        this.palette = palette;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0:
                u0.o_2 composer = (u0.o_2) composerArg;
                // The drawing is skipped when the flags & 3 equals 2 and composer.y() returns
                // true; then only composer.O() runs. Example: flags 2 or 6 skip, while 0 and 3
                // draw.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                    composer.O();
                } else {
                    long textColor = this.palette.onAccent;
                    composer.T(5004770);
                    CarViewModel viewModel = this.controller;
                    boolean changed = composer.j(viewModel);
                    Object remembered = composer.I();
                    // A new DashboardActions is built only when j reports the controller changed
                    // or the stored value is u0.l_2.a. Otherwise the stored one is reused.
                    if (changed || remembered == u0.l_2.a) {
                        remembered = new DashboardActions(viewModel, 8);
                        composer.e0(remembered);
                    }
                    Function0 lookUp = (Function0) remembered;
                    composer.q(false);
                    r0.r1_2.a("Look it up", androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.c(g1.m_2.a, false, null, lookUp, 7), 12), textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131064);
                }
                return Unit.INSTANCE;
            default:
                u0.o_2 notNowComposer = (u0.o_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && notNowComposer.y()) {
                    notNowComposer.O();
                } else {
                    long mutedColor = this.palette.mutedColor;
                    notNowComposer.T(5004770);
                    CarViewModel notNowViewModel = this.controller;
                    boolean notNowChanged = notNowComposer.j(notNowViewModel);
                    Object rememberedNotNow = notNowComposer.I();
                    // Same reuse rule as the first branch, but with code 9 instead of 8.
                    if (notNowChanged || rememberedNotNow == u0.l_2.a) {
                        rememberedNotNow = new DashboardActions(notNowViewModel, 9);
                        notNowComposer.e0(rememberedNotNow);
                    }
                    Function0 notNow = (Function0) rememberedNotNow;
                    notNowComposer.q(false);
                    r0.r1_2.a("Not now", androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.c(g1.m_2.a, false, null, notNow, 7), 12), mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, notNowComposer, 6, 0, 131064);
                }
                return Unit.INSTANCE;
        }
    }
}
