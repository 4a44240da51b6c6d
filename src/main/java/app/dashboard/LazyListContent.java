package app.dashboard;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the lap list. The expanded state shows the selected rows, otherwise all laps are listed.
 */
public final class LazyListContent implements d6.c_2 {
    public final e1.y_2 fastLaps;
    public final double minSpeed;
    public final List laps;
    public final u0.v0_2 selectedState;
    public final e1.y_2 segments;
    public final Palette scope;
    public final e1.y_2 slowLaps;
    public final double maxSpeed;
    public final u0.v0_2 expandedState;

    public LazyListContent(List list, e1.y_2 captureList, u0.v0_2 mutableState, u0.v0_2 mutableState2, Palette palette, e1.y_2 captureList2, e1.y_2 captureList3, double d, double d2) {
        this.laps = list;
        this.segments = captureList;
        this.expandedState = mutableState;
        this.selectedState = mutableState2;
        this.scope = palette;
        this.fastLaps = captureList2;
        this.slowLaps = captureList3;
        this.minSpeed = d;
        this.maxSpeed = d2;
    }

    @Override
    public final Object f(Object obj) {
        g0.h_2 lazyListScope = (g0.h_2) obj;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        boolean booleanValue = (Boolean) this.expandedState.getValue();
        Palette palette = this.scope;
        if (booleanValue) {
            // selectedState must hold a non-null List while expanded, and its size sets the row
            // count.
            List list = (List) this.selectedState.getValue();
            int size = list.size();
            ListItemAccessor accessor = new ListItemAccessor(2, list);
            MeterRowContent content = new MeterRowContent(list, palette, this.fastLaps, 1);
            // Rows have no key, so items are tracked by position only.
            lazyListScope.b(size, null, accessor, new c1.d_2(-632812321, true, content));
        } else {
            List list3 = this.laps;
            int size = list3.size();
            ListItemAccessor accessor = new ListItemAccessor(3, list3);
            e1.y_2 segments = this.segments;
            SweepRowContent content = new SweepRowContent(list3, this.slowLaps, segments, this.minSpeed, this.maxSpeed, palette);
            lazyListScope.b(size, null, accessor, new c1.d_2(-632812321, true, content));
            // The help card appears only when no laps exist but segments were recorded.
            if (list3.isEmpty() && !segments.isEmpty()) {
                HelpCardsRenderer helpCardsRenderer = new HelpCardsRenderer(palette, 2);
                g0.h_2.a(lazyListScope, null, new c1.d_2(-1107416072, true, helpCardsRenderer), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
