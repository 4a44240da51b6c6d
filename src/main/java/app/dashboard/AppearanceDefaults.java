package app.dashboard;

import kotlin.Unit;

/** An action that does nothing (kind 4: the car row of the speed-source card has no button). */
public final class AppearanceDefaults implements d6.a_2 {
    public final int kind;

    public AppearanceDefaults(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        return Unit.INSTANCE;
    }
}
