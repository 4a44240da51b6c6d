/*
 * Copies a tile's index into a state holder when invoked. Mode 0 sets target to source.index
 * directly, and any other mode passes both to g6.a_2.h.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSyncAction implements Function0 {
    public final DashboardTile source;
    public final u0.v0_2 target;
    public final int mode;

    public StateSyncAction(DashboardTile source, u0.v0_2 target, int i) {
        this.mode = i;
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // index is a nullable Integer, so a null index is stored as null.
                Integer num = this.source.index;
                this.target.setValue(num);
                break;
            default:
                g6.a_2.h(this.source.index, this.target);
                break;
        }
        return Unit.INSTANCE;
    }
}
