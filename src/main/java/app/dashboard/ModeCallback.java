package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * Text-field change callbacks; kind tells the fields apart (0 the new gauge's label, 4 to 8 the
 * report limits, 13 a car's name). Each stores the edited text in its state.
 */
public final class ModeCallback implements Function1 {
    public final int kind;
    public final u0.v0_2 state;

    public ModeCallback(int kind, u0.v0_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object text) {
        Intrinsics.checkNotNullParameter(text, "it");
        this.state.setValue(text);
        return Unit.INSTANCE;
    }
}
