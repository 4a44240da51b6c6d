package app;

import app.dashboard.PreClearSnapshot;
import app.dashboard.Palette;
import app.dashboard.CarViewModel;

import app.ui.CardComponentsKt;

import java.util.List;
import kotlin.Unit;

/**
 * Two argument shapes share these fields. Case 0 feeds listCard, where the field names fit. Case 1
 * feeds preClearPanel with the view model in headline, the snapshot in caption and the two actions
 * in footer and entries.
 */
public final class CardSectionRestart implements d6.e_2 {
    public final int caseIndex;
    public final Object caption;
    public final int changedBits;
    public final Object entries;
    public final Object footer;
    public final Object headline;
    public final Palette palette;

    public CardSectionRestart(String str, List list, String str2, String str3, Palette colorScheme, int changed) {
        this.caseIndex = 0;
        this.headline = str;
        this.entries = list;
        this.caption = str2;
        this.footer = str3;
        this.palette = colorScheme;
        this.changedBits = changed;
    }

    /**
     * action goes to footer and action2 to entries. e passes footer first, so preClearPanel
     * receives them in constructor order.
     */
    public CardSectionRestart(CarViewModel viewModel, PreClearSnapshot preClearSnapshot, Palette colorScheme, d6.a_2 action, d6.a_2 action2, int changed) {
        this.caseIndex = 1;
        this.headline = viewModel;
        this.caption = preClearSnapshot;
        this.palette = colorScheme;
        this.footer = action;
        this.entries = action2;
        this.changedBits = changed;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                String str = (String) this.headline;
                List list = (List) this.entries;
                String str2 = (String) this.caption;
                String str3 = (String) this.footer;
                u0.o_2 composer = (u0.o_2) obj;
                ((Number) obj2).intValue();
                int nextChanged = u0.c_2.v(this.changedBits | 1);
                CardComponentsKt.listCard(str, list, str2, str3, this.palette, composer, nextChanged);
                break;
            default:
                CarViewModel carViewModel = (CarViewModel) this.headline;
                PreClearSnapshot preClearSnapshot = (PreClearSnapshot) this.caption;
                d6.a_2 action = (d6.a_2) this.footer;
                d6.a_2 action2 = (d6.a_2) this.entries;
                u0.o_2 composer2 = (u0.o_2) obj;
                ((Number) obj2).intValue();
                int nextChanged2 = u0.c_2.v(this.changedBits | 1);
                CardComponentsKt.preClearPanel(carViewModel, preClearSnapshot, this.palette, action, action2, composer2, nextChanged2);
                break;
        }
        return Unit.INSTANCE;
    }
}
