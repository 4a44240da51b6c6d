package app.dashboard;

import app.ui.CardComponentsKt;
import kotlin.Unit;

/**
 * One class serves three composables: $id is set only by the constructor used and picks which call
 * e makes and how the untyped fields are cast back.
 */
public final class ComposableDispatcher implements d6.e_2 {
    public final int $id;
    public final Palette colors;
    public final Object onSend;
    public final Object channel;
    public final Object onError;
    public final boolean $supported;

    // Settings content composable
    public ComposableDispatcher(CarViewModel carViewModel, Palette palette,
                                boolean supported, d6.c_2 channel, d6.c_2 onError, int flags) {
        // In this form onSend holds the view model, and channel and onError both hold d6.c_2
        // callbacks.
        this.$id = 0;
        this.onSend = carViewModel;
        this.colors = palette;
        this.$supported = supported;
        this.channel = channel;
        this.onError = onError;
    }

    // Choice row composable
    public ComposableDispatcher(DisplayKind displayKind, String str, boolean supported,
                                Palette palette, d6.c_2 channel, int flags) {
        // Here onError holds the label string, not a callback, so case 1 casts it to String.
        this.$id = 1;
        this.onSend = displayKind;
        this.onError = str;
        this.$supported = supported;
        this.colors = palette;
        this.channel = channel;
    }

    // Fuel choice button composable
    public ComposableDispatcher(String str, boolean supported, Palette palette,
                                g1.p_2 modifier, d6.a_2 action, int flags) {
        // Here channel holds a modifier and onError the click action; as the default branch, case
        // 2 also receives any $id other than 0 or 1.
        this.$id = 2;
        this.onSend = str;
        this.$supported = supported;
        this.colors = palette;
        this.channel = modifier;
        this.onError = action;
    }

    @Override
    public final Object e(Object composerObject, Object changedObject) {
        // Each cast must match the field layout of the constructor that set $id; a mismatch throws
        // ClassCastException.
        switch (this.$id) {
            case 0: {
                u0.o_2 composer = (u0.o_2) composerObject;
                ((Integer) changedObject).getClass();
                CardComponentsKt.SettingsContent(
                        (CarViewModel) onSend,
                        colors,
                        $supported,
                        (d6.c_2) channel,
                        (d6.c_2) onError,
                        composer,
                        u0.c_2.v(197127));
                return Unit.INSTANCE;
            }
            case 1: {
                u0.o_2 composer = (u0.o_2) composerObject;
                ((Integer) changedObject).getClass();
                CardComponentsKt.ChoiceRow(
                        (DisplayKind) onSend,
                        (String) onError,
                        $supported,
                        colors,
                        (d6.c_2) channel,
                        composer,
                        u0.c_2.v(4151));
                return Unit.INSTANCE;
            }
            default: {
                u0.o_2 composer = (u0.o_2) composerObject;
                ((Integer) changedObject).getClass();
                RunUi.choiceChip(
                        (String) onSend,
                        $supported,
                        colors,
                        (g1.p_2) channel,
                        (d6.a_2) onError,
                        composer,
                        u0.c_2.v(519));
                return Unit.INSTANCE;
            }
        }
    }
}
