/*
 * Holds a confirm dialog's title, body, label, palette, two callbacks and an int of flags, and
 * when invoked with a composer forwards all of them to DialogContent.ConfirmDialog, returning
 * Unit.
 */
package app.dashboard;

import app.dialog.DialogContent;
import runtime.ChangedFlags;
import runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmDialogLambda implements Function2 {
    public final String title;
    public final String body;
    public final String label;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int flags;
    public final Palette palette;

    public ConfirmDialogLambda(String title, String body, String label, Palette palette, Function0 onConfirm, Function0 onDismiss, int flags) {
        this.title = title;
        this.body = body;
        this.label = label;
        this.palette = palette;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed argument is only cast and then discarded; the value passed on is
        // the stored flags with bit 0 forced on, so flags 6 becomes 7 before it goes through
        // ChangedFlags.v.
        int changed = ChangedFlags.v(this.flags | 1);
        DialogContent.ConfirmDialog(this.title, this.body, this.label, this.palette, this.onConfirm, this.onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
