package app.dashboard;

import app.ui.CardComponentsKt;

import app.dialog.DialogContent;

import java.util.List;
import kotlin.Unit;

/**
 * Forwards a composable call by kind. _context must be the type that kind expects: a List, a
 * String, a Sample, or a TroubleCode for any other kind.
 */
public final class ContentDispatcher implements d6.e_2 {
    public final int kind;
    public final Object _context;
    public final Palette context;

    public ContentDispatcher(Object obj, Palette palette, int i, int i2) {
        this.kind = i2;
        this._context = obj;
        this.context = palette;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                u0.o_2 composer = (u0.o_2) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = u0.c_2.v(65);
                DialogContent.Content((List) this._context, this.context, composer, updateChangedFlags);
                break;
            case 1:
                String str = (String) this._context;
                u0.o_2 composer2 = (u0.o_2) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = u0.c_2.v(65);
                CardComponentsKt.renderResultText(str, this.context, composer2, updateChangedFlags2);
                break;
            case 2:
                Sample sample = (Sample) this._context;
                u0.o_2 composer3 = (u0.o_2) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags3 = u0.c_2.v(65);
                CardComponentsKt.DataStatusLabel(sample, this.context, composer3, updateChangedFlags3);
                break;
            default:
                TroubleCode troubleCode = (TroubleCode) this._context;
                u0.o_2 composer4 = (u0.o_2) obj;
                ((Integer) obj2).getClass();
                // This kind passes different change flags from the other three.
                int updateChangedFlags4 = u0.c_2.v(73);
                CardComponentsKt.TroubleCodeCard(troubleCode, this.context, composer4, updateChangedFlags4);
                break;
        }
        return Unit.INSTANCE;
    }
}
