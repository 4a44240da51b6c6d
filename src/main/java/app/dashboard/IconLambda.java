/*
 * Forwards a CarViewModel, palette and callback to one of three CardComponentsKt composables
 * chosen by kind: 0 gives DiagnosticsMenu, 1 gives renderDeviceList and any other value gives
 * renderDriveTools.
 */
package app.dashboard;

import app.ui.CardComponentsKt;
import runtime.ChangedFlags;
import runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    public final int kind;
    public final CarViewModel viewModel;
    public final Function1 callback;
    public final Palette palette;

    public IconLambda(CarViewModel viewModel, Palette palette, Function1 callback, int changed, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.palette = palette;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changedArg is only null-checked through getClass. Each branch instead passes a fixed
        // constant through ChangedFlags.v: 3591 for kind 0 and the default, 519 for kind 1. So
        // kind 5 renders renderDriveTools with 3591.
        switch (kind) {
            case 0:
                int changed = ChangedFlags.v(3591);
                CardComponentsKt.DiagnosticsMenu(this.viewModel, this.palette, this.callback, composer, changed);
                return Unit.INSTANCE;
            case 1:
                int changed1 = ChangedFlags.v(519);
                CardComponentsKt.renderDeviceList(this.viewModel, this.palette, this.callback, composer, changed1);
                return Unit.INSTANCE;
            default:
                int changed2 = ChangedFlags.v(3591);
                CardComponentsKt.renderDriveTools(this.viewModel, this.palette, this.callback, composer, changed2);
                return Unit.INSTANCE;
        }
    }
}
