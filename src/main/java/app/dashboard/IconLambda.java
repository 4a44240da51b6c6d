package app.dashboard;

import app.ui.CardComponentsKt;
import functions.Function1;
import functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;
import kotlin.Unit;

/**
 * Picks a card by kind: 0 DiagnosticsMenu, 1 renderDeviceList, any other value renderDriveTools.
 * All three get the same view model, palette and callback.
 */
public final class IconLambda implements Function2 {
    public final int kind;
    public final CarViewModel content;
    public final Function1 context;
    public final Palette state;

    /**
     * The changed argument is dropped. Each kind passes its own fixed value to ChangedFlags.v, and
     * kind 1 uses a different one from the others.
     */
    public IconLambda(CarViewModel viewModel, Palette palette, Function1 callback, int changed, int kind) {
        this.kind = kind;
        this.content = viewModel;
        this.state = palette;
        this.context = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                int changed = ChangedFlags.v(3591);
                CardComponentsKt.DiagnosticsMenu(this.content, this.state, this.context, composer, changed);
                return Unit.INSTANCE;
            case 1:
                int changed1 = ChangedFlags.v(519);
                CardComponentsKt.renderDeviceList(this.content, this.state, this.context, composer, changed1);
                return Unit.INSTANCE;
            default:
                int changed2 = ChangedFlags.v(3591);
                CardComponentsKt.renderDriveTools(this.content, this.state, this.context, composer, changed2);
                return Unit.INSTANCE;
        }
    }
}
