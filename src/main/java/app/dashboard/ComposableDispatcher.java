package app.dashboard;

import app.ui.CardComponentsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One class serves three composables: variant is set only by the constructor used and picks which call
 * invoke makes and how the untyped fields are cast back.
 */
public final class ComposableDispatcher implements Function2 {
    public final int variant;
    public final Palette colors;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean supported;

    // Settings content composable
    public ComposableDispatcher(CarViewModel first, Palette colors,
                                boolean supported, Function1 second, Function1 third, int flags) {
        // In this form first holds the view model, and second and third both hold Function1
        // callbacks.
        this.variant = 0;
        this.first = first;
        this.colors = colors;
        this.supported = supported;
        this.second = second;
        this.third = third;
    }

    // Choice row composable
    public ComposableDispatcher(DisplayKind first, String third, boolean supported,
                                Palette colors, Function1 second, int flags) {
        // Here third holds the label string, not a callback, so case 1 casts it to String.
        this.variant = 1;
        this.first = first;
        this.third = third;
        this.supported = supported;
        this.colors = colors;
        this.second = second;
    }

    // Fuel choice button composable
    public ComposableDispatcher(String first, boolean supported, Palette colors,
                                g1.p_2 second, Function0 third, int flags) {
        // Here second holds a modifier and third the click action; as the default branch, case
        // 2 also receives any variant other than 0 or 1.
        this.variant = 2;
        this.first = first;
        this.supported = supported;
        this.colors = colors;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Each cast must match the field layout of the constructor that set variant; a mismatch throws
        // ClassCastException.
        switch (this.variant) {
            case 0: {
                u0.o_2 composer = (u0.o_2) composerObject;
                ((Integer) changedObject).getClass();
                CardComponentsKt.SettingsContent(
                        (CarViewModel) first,
                        colors,
                        supported,
                        (Function1) second,
                        (Function1) third,
                        composer,
                        u0.c_2.v(197127));
                return Unit.INSTANCE;
            }
            case 1: {
                u0.o_2 composer = (u0.o_2) composerObject;
                ((Integer) changedObject).getClass();
                CardComponentsKt.ChoiceRow(
                        (DisplayKind) first,
                        (String) third,
                        supported,
                        colors,
                        (Function1) second,
                        composer,
                        u0.c_2.v(4151));
                return Unit.INSTANCE;
            }
            default: {
                u0.o_2 composer = (u0.o_2) composerObject;
                ((Integer) changedObject).getClass();
                RunUi.choiceChip(
                        (String) first,
                        supported,
                        colors,
                        (g1.p_2) second,
                        (Function0) third,
                        composer,
                        u0.c_2.v(519));
                return Unit.INSTANCE;
            }
        }
    }
}
