/*
 * Redraws RangeLabels for a tile with its range, colour and palette, using the composer it is
 * invoked with. The constructor's changed argument is not kept, so fixed flags are used.
 */
package app.dashboard;

import app.ui.CardComponentsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MetricRowContent
implements Function2 {
	public final int variant;
	public final DashboardTile tile;
	public final r5.h_2 range;
	public final long color;
	public final Palette palette;

	public MetricRowContent(DashboardTile tile, r5.h_2 range, long color, Palette palette, int changed, int variant) {
		this.variant = variant;
		this.tile = tile;
		this.range = range;
		this.color = color;
		this.palette = palette;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		// Both variants make the same call with the same flags, so variant does not change the
		// output.
		switch (variant) {
			case 0: {
				int flags = u0.c_2.v(33153);
				CardComponentsKt.RangeLabels(tile, range, color, palette, (u0.o_2) composer, flags);
				break;
			}
			default: {
				int flags = u0.c_2.v(33153);
				CardComponentsKt.RangeLabels(tile, range, color, palette, (u0.o_2) composer, flags);
				break;
			}
		}
		return Unit.INSTANCE;
	}

}
