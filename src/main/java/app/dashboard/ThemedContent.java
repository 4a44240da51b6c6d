/*
 * Composable callback with two forms, and the constructor used picks the form. Mode 0 renders a
 * card with a modifier through b1_2.n, and mode 1 renders a MonitorState with the card through
 * CardComponentsKt.mintContent. Both pass changed flags computed from the stored flags with bit 1
 * set.
 */
package app.dashboard;

import androidx.glance.appwidget.protobuf.b1_2;

import app.ui.CardComponentsKt;

import runtime.ComposeRuntime;
import runtime.Composer;
import ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedContent implements Function2 {
    public final int mode;
    public final CardModel card;
    public final Object target;
    public final int flags;

    public ThemedContent(CardModel card, Modifier modifier, int flags) {
        this.mode = 0;
        this.card = card;
        this.target = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Modifier modifier = (Modifier) this.target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                b1_2.n(this.card, modifier, composer, changed);
                break;
            default:
                MonitorState monitorState = (MonitorState) this.target;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = ComposeRuntime.updateChangedFlags(this.flags | 1);
                CardComponentsKt.mintContent(monitorState, this.card, composer2, changed2);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * This constructor sets mode 1, so target holds a MonitorState, not a Modifier; the casts in
     * invoke depend on this pairing.
     */
    public ThemedContent(MonitorState monitorState, CardModel card, int flags) {
        this.mode = 1;
        this.target = monitorState;
        this.card = card;
        this.flags = flags;
    }
}
