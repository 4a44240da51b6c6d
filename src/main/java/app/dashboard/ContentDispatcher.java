/*
 * Picks one of four renderers by kind and hands it the stored payload and palette, so a single
 * callable can stand in for several content blocks. Kind 0 renders dialog content from a List, 1
 * result text, 2 a data status label, and every other value a trouble code card.
 */
package app.dashboard;

import app.ui.CardComponentsKt;

import app.dialog.DialogContent;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Forwards a composable call by kind. payload must be the type that kind expects: a List, a
 * String, a Sample, or a TroubleCode for any other kind.
 */
public final class ContentDispatcher implements Function2 {
    /**
     * Fixed at construction and read only in invoke; any value outside 0 to 2 takes the trouble
     * code branch.
     */
    public final int kind;
    public final Object payload;
    public final Palette palette;

    public ContentDispatcher(Object payload, Palette palette, int changed, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each branch casts payload and composerArg to its own types, so a payload that does not
        // match kind fails here with a ClassCastException.
        switch (this.kind) {
            case 0:
                u0.o_2 composer = (u0.o_2) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = u0.c_2.v(65);
                DialogContent.Content((List) this.payload, this.palette, composer, updateChangedFlags);
                break;
            case 1:
                String text = (String) this.payload;
                u0.o_2 composer2 = (u0.o_2) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags2 = u0.c_2.v(65);
                CardComponentsKt.renderResultText(text, this.palette, composer2, updateChangedFlags2);
                break;
            case 2:
                Sample sample = (Sample) this.payload;
                u0.o_2 composer3 = (u0.o_2) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags3 = u0.c_2.v(65);
                CardComponentsKt.DataStatusLabel(sample, this.palette, composer3, updateChangedFlags3);
                break;
            default:
                TroubleCode troubleCode = (TroubleCode) this.payload;
                u0.o_2 composer4 = (u0.o_2) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags4 = u0.c_2.v(73);
                CardComponentsKt.TroubleCodeCard(troubleCode, this.palette, composer4, updateChangedFlags4);
                break;
        }
        return Unit.INSTANCE;
    }
}
