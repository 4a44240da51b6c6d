/*
 * Holds a CarViewModel, palette, enabled flag and click callback, and when invoked with a composer
 * passes them to AdapterUtils.AdapterScreen.
 */
package app.dashboard;

import runtime.ChangedFlags;
import runtime.Composer;
import app.adapter.AdapterUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda2 implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final CarViewModel viewModel;
    public final Palette palette;

    public ContentLambda2(CarViewModel viewModel, Palette palette, boolean enabled, Function0 onClick, int changed) {
        this.viewModel = viewModel;
        this.palette = palette;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed value is fixed: changedArg is only null-checked through getClass, and the
        // same constant 25095 goes through ChangedFlags.v on every call.
        int changed = ChangedFlags.v(25095);
        AdapterUtils.AdapterScreen(this.viewModel, this.palette, this.enabled, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
