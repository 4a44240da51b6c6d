package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** An action that does nothing (kind 4: the car row of the speed-source card has no button). */
public final class AppearanceDefaults implements Function0 {
    public final int kind;

    public AppearanceDefaults(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
