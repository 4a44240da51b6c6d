package app;

import app.dashboard.Palette;
import app.dashboard.CarViewModel;
import app.dashboard.DashboardActions;
import kotlin.Unit;

/**
 * caseIndex 0 shows "Look it up" in the accent text colour. Any other value shows "Not now" in the
 * muted colour. Each click wires a DashboardActions on controller, with 8 or 9 respectively.
 */
public final class PromptButtonContent implements d6.e_2 {
    public final int caseIndex;
    public final CarViewModel controller;
    public final Palette palette;

    public PromptButtonContent(Palette colorScheme, CarViewModel viewModel, int index) {
        this.caseIndex = index;
        this.palette = colorScheme;
        this.controller = viewModel;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                u0.o_2 composer = (u0.o_2) obj;
                // This branch checks only the low two bits. Only (mask & 3) == 2 with composer.y()
                // true takes the composer.O() path; masks ending in 0, 1 or 3 always emit the
                // label.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
                    composer.O();
                } else {
                    Palette colorScheme = this.palette;
                    long textColor = colorScheme.onAccent;
                    composer.T(5004770);
                    CarViewModel viewModel = this.controller;
                    // DashboardActions is rebuilt only when composer.j reports a changed view
                    // model or the stored value is u0.l_2.a.
                    boolean changed = composer.j(viewModel);
                    Object remembered = composer.I();
                    if (changed || remembered == u0.l_2.a) {
                        remembered = new DashboardActions(viewModel, 8);
                        composer.e0(remembered);
                    }
                    d6.a_2 action = (d6.a_2) remembered;
                    composer.q(false);
                    r0.r1_2.a("Look it up", androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.c(g1.m_2.a, false, null, action, 7), 12), textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131064);
                }
                return Unit.INSTANCE;
            default:
                u0.o_2 composer2 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.y()) {
                    composer2.O();
                } else {
                    long textColor2 = this.palette.mutedColor;
                    composer2.T(5004770);
                    CarViewModel viewModel2 = this.controller;
                    boolean changed2 = composer2.j(viewModel2);
                    Object remembered2 = composer2.I();
                    if (changed2 || remembered2 == u0.l_2.a) {
                        remembered2 = new DashboardActions(viewModel2, 9);
                        composer2.e0(remembered2);
                    }
                    d6.a_2 action2 = (d6.a_2) remembered2;
                    composer2.q(false);
                    r0.r1_2.a("Not now", androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.c(g1.m_2.a, false, null, action2, 7), 12), textColor2, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131064);
                }
                return Unit.INSTANCE;
        }
    }
}
