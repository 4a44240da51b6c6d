/*
 * Tap callback that reads a packed position from m1.b_2.a and tests it against the tiles with
 * TileDragHandler.hitsAnyTile, using the shared history and window. Kind 0 switches active on at
 * the first tap and after that reports misses through g6.a_2.f on pending. Every other kind acts
 * only while active is already true and reports misses with g6.a_2.h and -1.
 */
package app.dashboard;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TapHandler implements Function1 {
    public final int kind;
    public final u0.v0_2 active;
    public final ArrayList history;
    public final u0.v0_2 window;
    public final u0.v0_2 pending;

    public TapHandler(u0.v0_2 active, ArrayList history, u0.v0_2 window, u0.v0_2 pending, int kind) {
        this.kind = kind;
        this.active = active;
        this.history = history;
        this.window = window;
        this.pending = pending;
    }

    @Override
    public final Object invoke(Object offsetArg) {
        long position;
        switch (this.kind) {
            case 0:
                position = ((m1.b_2) offsetArg).a;
                u0.v0_2 active = this.active;
                // The tap that switches active on is never hit-tested, so it cannot count as a
                // miss.
                if (!((Boolean) active.getValue()).booleanValue()) {
                    active.setValue(Boolean.TRUE);
                } else if (!TileDragHandler.hitsAnyTile(this.history, this.window, position)) {
                    // Tap outside every tile
                    g6.a_2.f(this.pending, true);
                }
                return Unit.INSTANCE;
            default:
                position = ((m1.b_2) offsetArg).a;
                if (((Boolean) this.active.getValue()).booleanValue()) {
                    if (!TileDragHandler.hitsAnyTile(this.history, this.window, position)) {
                        g6.a_2.h(-1, this.pending);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
