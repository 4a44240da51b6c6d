/*
 * BoxWithConstraints content that draws one dial for each dashboard tile whose channel the model's
 * catalog knows, then the gauge list while expanded. Each dial is keyed by the tile's index. It
 * receives a remembered StateSyncAction bound to that tile and to selectedIndexState, and is
 * marked selected when that state holds the tile's index. The list below the dials takes its
 * entries from model.snapPoints.
 */
package app.dashboard;

import java.util.ArrayList;
import java.util.List;

import app.gauge.compose.ComposeHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

// BoxWithConstraints content: one dial per gauge slot, plus the gauge list while expanded.
public final class GaugeListContent implements Function3 {
    public final ArrayList gauges;
    public final CarViewModel model;
    public final Palette palette;
    public final n1.e_2 rowStyle;
    public final u0.v0_2 valueColor;
    public final u0.v0_2 expandedState;
    public final u0.v0_2 selectedIndexState;

    public GaugeListContent(ArrayList gauges, CarViewModel model, Palette palette, n1.e_2 rowStyle,
            u0.v0_2 valueColor, u0.v0_2 expandedState, u0.v0_2 selectedIndexState) {
        this.gauges = gauges;
        this.model = model;
        this.palette = palette;
        this.rowStyle = rowStyle;
        this.valueColor = valueColor;
        this.expandedState = expandedState;
        this.selectedIndexState = selectedIndexState;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        androidx.compose.foundation.layout.c_2 scope = (androidx.compose.foundation.layout.c_2) p0;
        u0.o_2 composer = (u0.o_2) p1;
        int changed = ((Number) p2).intValue();
        // When bit 6 of changed is clear, this sets 4 if composer.h(scope) is true and 2
        // otherwise. For example, changed = 0 with h true gives flags = 4.
        int flags = (changed & 6) == 0 ? changed | (composer.h(scope) ? 4 : 2) : changed;
        // As in the other content blocks, composer.O() runs instead only when flags & 0x13 equals
        // 18 and composer.y() is true.
        if ((flags & 0x13) != 18 || !composer.y()) {
            composer.T(-591985167);
            ArrayList gauges = this.gauges;
            int size = gauges.size();
            int index = 0;
            Palette palette;
            u0.i2_2 expandedState;
            CarViewModel model;
            while (true) {
                palette = this.palette;
                expandedState = this.expandedState;
                model = this.model;
                if (index >= size) {
                    break;
                }
                Object item = gauges.get(index);
                index++;
                DashboardTile slot = (DashboardTile) item;
                composer.T(-1171651771);
                ChannelCatalog catalog = model.catalog;
                String channel = slot.channel;
                int slotIndex = slot.index;
                Channel computed = catalog.findChannel(channel);
                // Slots whose channel is not in the catalog draw nothing.
                if (computed == null) {
                    // Closes the per-tile group opened just above before skipping, so groups stay
                    // balanced for tiles that draw nothing.
                    composer.q(false);
                    continue;
                }
                // Keys this dial's group by slotIndex, so each dial keeps its own remembered
                // values when tiles are added or removed.
                composer.P(-591982015, 0, slotIndex, null);
                // The same value color is read for every dial.
                long size1 = ((a3.l_2) valueColor.getValue()).a;
                boolean expanded = (Boolean) expandedState.getValue();
                u0.v0_2 selectedIndexState = this.selectedIndexState;
                boolean selected = ((Number) selectedIndexState.getValue()).intValue() == slotIndex;
                composer.T(-1633490746);
                boolean slotChanged = composer.h(slot);
                Object remembered = composer.I();
                // The selection action is rebuilt when the tile object changes or the slot is
                // empty.
                if (slotChanged || remembered == u0.l_2.a) {
                    remembered = new StateSyncAction(slot, selectedIndexState, 1);
                    composer.e0(remembered);
                }
                Function0 onSelect = (Function0) remembered;
                composer.q(false);
                // Passes the scope bits of flags (flags & 0xe) with 0x8000 added.
                ComposeHelpers.drawGaugeDial(scope, slot, computed, model, palette, size1, expanded, selected,
                        this.rowStyle, onSelect, composer, flags & 0xe | 0x8000);
                // Closes the keyed group and then the per-tile group, in the reverse order of
                // opening.
                composer.q(false);
                composer.q(false);
            }
            composer.q(false);
            // The list is drawn only while expanded, after all the dials.
            if ((Boolean) expandedState.getValue()) {
                ComposeHelpers.drawGaugeList(scope, (List) model.snapPoints.getValue(), palette, composer,
                        flags & 0xe | 0x200);
            }
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }
}
