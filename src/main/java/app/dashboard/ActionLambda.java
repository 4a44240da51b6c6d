package app.dashboard;

import functions.Action;
import functions.Function2;
import core.Unit;
import runtime.ChangedFlags;
import runtime.Composer;
import dialogs.DialogContent;

/**
 * One Function2 for four composable bodies. The constructor overload fixes the variant, and the
 * meaning and type of first and second depend on it, so the casts in invoke must match the
 * constructor.
 */
public final class ActionLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Palette palette;

    /**
     * The trailing int is ignored by every overload; only the overload picks the variant.
     */
    public ActionLambda(Palette palette, Action action, Action action2, int i) {
        this.variant = 1;
        this.palette = palette;
        this.first = action;
        this.second = action2;
    }

    public ActionLambda(CarViewModel diagnosticsViewModel, Palette palette, Action action, int i) {
        this.variant = 2;
        this.first = diagnosticsViewModel;
        this.palette = palette;
        this.second = action;
    }

    /**
     * Unlike variant 2, the view model goes into second and the string into first.
     */
    public ActionLambda(CarViewModel diagnosticsViewModel, Palette palette, String str, int i) {
        this.variant = 3;
        this.second = diagnosticsViewModel;
        this.palette = palette;
        this.first = str;
    }

    public ActionLambda(String str, String str2, Palette palette, int i) {
        this.variant = 0;
        this.first = str;
        this.second = str2;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 is never read; each branch passes its own fixed changed-flags value.
        switch (this.variant) {
            case 0:
                String str = (String) this.first;
                String str2 = (String) this.second;
                DialogContent.show(str, str2, this.palette, (Composer) obj, ChangedFlags.updateChangedFlags(519));
                return Unit.INSTANCE;
            case 1:
                Action action = (Action) this.first;
                Action action2 = (Action) this.second;
                RunUi.adjustRow(this.palette, action, action2, (Composer) obj, ChangedFlags.updateChangedFlags(9));
                return Unit.INSTANCE;
            case 2:
                CarViewModel diagnosticsViewModel = (CarViewModel) this.first;
                Action action3 = (Action) this.second;
                RunUi.runScreen(diagnosticsViewModel, this.palette, action3, (Composer) obj, ChangedFlags.updateChangedFlags(3591));
                return Unit.INSTANCE;
            default:
                CarViewModel diagnosticsViewModel2 = (CarViewModel) this.second;
                String str3 = (String) this.first;
                GarageDialogs.showDialog(diagnosticsViewModel2, this.palette, str3, (Composer) obj, ChangedFlags.updateChangedFlags(519));
                return Unit.INSTANCE;
        }
    }
}
