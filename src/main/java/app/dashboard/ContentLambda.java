/*
 * Stores the arguments of one composable call and replays them when invoked with a composer and a
 * change value, so the call can be passed around as a plain Function2. kind decides how payload
 * and source are cast and which of three calls runs. The first constructor serves any kind, and
 * the second fixes kind at 0 for lists.
 */
package app.dashboard;

import app.adapter.AdapterUtils;
import app.ui.CardComponentsKt;

import java.util.List;
import kotlin.Unit;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument composable picked by kind: 0 draws a selectable text list, 1 a status row, and
 * anything else an action button. payload and source must match that kind: a List and item
 * callback, a Screen and callback, or a String and Function0 action.
 */
public final class ContentLambda implements Function2 {
    public final int kind;
    public final Object payload;
    public final Palette palette;
    public final Function source;
    public final int flags;

    public ContentLambda(Object payload, Palette palette, Function source, int flags, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.palette = palette;
        this.source = source;
        this.flags = flags;
    }

    /**
     * Fixes kind at 0 for the list call. The changed argument is accepted but never stored.
     */
    public ContentLambda(List items, int flags, Palette palette, Function1 onItem, int changed) {
        this.kind = 0;
        this.payload = items;
        this.flags = flags;
        this.palette = palette;
        this.source = onItem;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                List items = (List) this.payload;
                Function1 onItem = (Function1) this.source;
                // changedArg is only cast and never read, so a value that is not an Integer fails
                // with ClassCastException. The call then passes the fixed 519 through u0.c_2.v
                // rather than a value built from flags.
                u0.o_2 composer = (u0.o_2) composerArg;
                ((Integer) changedArg).getClass();
                AdapterUtils.SelectableTextList(items, this.flags, this.palette, onItem, composer, u0.c_2.v(519));
                return Unit.INSTANCE;
            }
            case 1: {
                Screen screen = (Screen) this.payload;
                Function1 onScreen = (Function1) this.source;
                u0.o_2 composer = (u0.o_2) composerArg;
                ((Integer) changedArg).intValue();
                // Sets the lowest bit of the stored flags before passing them on, so flags 6
                // becomes 7 and flags 1 stays 1.
                CardComponentsKt.StatusRow(screen, this.palette, onScreen, composer, u0.c_2.v(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                String label = (String) this.payload;
                Function0 action = (Function0) this.source;
                u0.o_2 composer = (u0.o_2) composerArg;
                ((Integer) changedArg).intValue();
                RunUi.actionButton(label, this.palette, action, composer, u0.c_2.v(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
