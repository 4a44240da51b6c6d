/*
 * Redraws one of two composables, chosen by which constructor built the object. The label-first
 * constructor gives a CardComponentsKt.Label, and the palette-first one gives an
 * AdapterUtils.ColorPickerGrid. Both pass on the same label, palette and onSelect. The changed
 * argument is discarded, so each branch uses its own fixed flags.
 */
package app.dashboard;

import app.adapter.AdapterUtils;
import app.ui.CardComponentsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReportExportContent
implements Function2 {
	public final int variant;
	public final String label;
	public final Palette palette;
	public final Function1 onSelect;

	public ReportExportContent(String label, Palette palette, Function1 onSelect, int changed) {
		// Arguments in the order String then Palette select the Label row.
		variant = 1;
		this.label = label;
		this.palette = palette;
		this.onSelect = onSelect;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		u0.o_2 composer = (u0.o_2) composerArg;
		switch (variant) {
			case 0: {
				int flags = u0.c_2.v(9);
				AdapterUtils.ColorPickerGrid(flags, onSelect, label, palette, composer);
				break;
			}
			default: {
				int flags = u0.c_2.v(449);
				CardComponentsKt.Label(flags, onSelect, label, palette, composer);
				break;
			}
		}
		return Unit.INSTANCE;
	}

	public ReportExportContent(Palette palette, String label, Function1 onSelect, int changed) {
		// Arguments in the order Palette then String select the colour picker grid.
		variant = 0;
		this.palette = palette;
		this.label = label;
		this.onSelect = onSelect;
	}

}
