/*
 * Replays one of two composable calls with saved arguments. caseIndex 0 calls
 * CardComponentsKt.listCard with a headline, list, caption and footer. Any other caseIndex calls
 * preClearPanel with a view model, a snapshot and two actions. The constructor used decides what
 * the shared Object fields hold.
 */
package app;

import app.dashboard.PreClearSnapshot;
import app.dashboard.Palette;
import app.dashboard.CarViewModel;

import app.ui.CardComponentsKt;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardSectionRestart implements Function2 {
    /**
     * The String constructor sets this to 0 and the CarViewModel constructor sets it to 1. invoke
     * treats every value except 0 as the panel case.
     */
    public final int caseIndex;
    public final Object caption;
    public final int changedBits;
    public final Object entries;
    public final Object footer;
    public final Object headline;
    public final Palette palette;

    /**
     * The fields line up with listCard's parameters, and changedBits is passed on after bit 0 is
     * forced.
     */
    public CardSectionRestart(String headline, List entries, String caption, String footer, Palette palette, int changedBits) {
        this.caseIndex = 0;
        this.headline = headline;
        this.entries = entries;
        this.caption = caption;
        this.footer = footer;
        this.palette = palette;
        this.changedBits = changedBits;
    }

    /**
     * The clear action goes to footer and the cancel action to entries. invoke passes footer first, so
     * preClearPanel receives them in constructor order.
     */
    public CardSectionRestart(CarViewModel headline, PreClearSnapshot caption, Palette palette, Function0 footer, Function0 entries, int changedBits) {
        this.caseIndex = 1;
        this.headline = headline;
        this.caption = caption;
        this.palette = palette;
        this.footer = footer;
        this.entries = entries;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0:
                String headline = (String) this.headline;
                List entries = (List) this.entries;
                String caption = (String) this.caption;
                String footer = (String) this.footer;
                u0.o_2 composer = (u0.o_2) composerArg;
                ((Number) changedArg).intValue();
                // Bit 0 of the saved changedBits is forced on before u0.c_2.v. The int given to
                // invoke is unboxed but then dropped. Example: changedBits 6 becomes 7, while 7
                // stays 7.
                int nextChanged = u0.c_2.v(this.changedBits | 1);
                CardComponentsKt.listCard(headline, entries, caption, footer, this.palette, composer, nextChanged);
                break;
            default:
                CarViewModel viewModel = (CarViewModel) this.headline;
                PreClearSnapshot snapshot = (PreClearSnapshot) this.caption;
                Function0 onClear = (Function0) this.footer;
                Function0 onCancel = (Function0) this.entries;
                u0.o_2 panelComposer = (u0.o_2) composerArg;
                ((Number) changedArg).intValue();
                int panelChanged = u0.c_2.v(this.changedBits | 1);
                CardComponentsKt.preClearPanel(viewModel, snapshot, this.palette, onClear, onCancel, panelComposer, panelChanged);
                break;
        }
        return Unit.INSTANCE;
    }
}
