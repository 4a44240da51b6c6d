/*
 * Fills a lazy column with one of two row lists, chosen by expandedState. When expanded, it shows
 * the selected items as meter rows that also receive fastLaps. Otherwise it shows every lap as a
 * sweep row that receives slowLaps, segments and the min and max speeds. Each list is added as one
 * block of size rows, with a ListItemAccessor reading from that same list.
 */
package app.dashboard;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class LazyListContent implements Function1 {
    public final e1.y_2 fastLaps;
    public final double minSpeed;
    public final List laps;
    public final u0.v0_2 selectedState;
    public final e1.y_2 segments;
    public final Palette palette;
    public final e1.y_2 slowLaps;
    public final double maxSpeed;
    public final u0.v0_2 expandedState;

    public LazyListContent(List laps, e1.y_2 segments, u0.v0_2 expandedState, u0.v0_2 selectedState, Palette palette, e1.y_2 fastLaps, e1.y_2 slowLaps, double minSpeed, double maxSpeed) {
        this.laps = laps;
        this.segments = segments;
        this.expandedState = expandedState;
        this.selectedState = selectedState;
        this.palette = palette;
        this.fastLaps = fastLaps;
        this.slowLaps = slowLaps;
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        g0.h_2 lazyListScope = (g0.h_2) scopeArg;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        // Read on every invocation, so toggling the state switches lists on the next build; the
        // cast expects a non-null Boolean.
        boolean expanded = (Boolean) this.expandedState.getValue();
        Palette palette = this.palette;
        if (expanded) {
            // The selected list is read from state here, so its size and the rows built from it
            // come from the same snapshot.
            List list = (List) this.selectedState.getValue();
            int size = list.size();
            ListItemAccessor accessor = new ListItemAccessor(2, list);
            MeterRowContent content = new MeterRowContent(list, palette, this.fastLaps, 1);
            lazyListScope.b(size, null, accessor, new c1.d_2(-632812321, true, content));
        } else {
            List laps = this.laps;
            int size = laps.size();
            ListItemAccessor accessor = new ListItemAccessor(3, laps);
            e1.y_2 segments = this.segments;
            SweepRowContent content = new SweepRowContent(laps, this.slowLaps, segments, this.minSpeed, this.maxSpeed, palette);
            lazyListScope.b(size, null, accessor, new c1.d_2(-632812321, true, content));
            // A help card follows only when there are no laps but segments exist: 0 laps and 3
            // segments shows it, while 0 laps and 0 segments adds nothing.
            if (laps.isEmpty() && !segments.isEmpty()) {
                HelpCardsRenderer helpCardsRenderer = new HelpCardsRenderer(palette, 2);
                g0.h_2.a(lazyListScope, null, new c1.d_2(-1107416072, true, helpCardsRenderer), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
