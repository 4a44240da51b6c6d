/*
 * Acts as a composable content lambda that draws one of two widgets when invoked with a Composer
 * and a changed value. The constructor used decides which widget: the text-and-Modifier
 * constructor sets kind 0 and draws DispatchWaiter.ActionButton, and the Channel-and-Sample
 * constructor sets kind 1 and draws CardComponentsKt.ChannelSampleRow. Both branches pass on the
 * same palette, enabled flag, click action and default flags. The flags are based on the changed
 * value stored at construction, not on the one passed to invoke.
 */
package app.dashboard;

import buttons.DispatchWaiter;
import app.ui.CardComponentsKt;
import runtime.ChangedFlags;
import runtime.Composer;
import ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LapContentWrapper implements Function2 {
    public final int kind;
    /**
     * Holds a String for kind 0 and a Channel for kind 1; invoke casts it by kind, so setting it
     * outside the matching constructor would cause a ClassCastException.
     */
    public final Object subject;
    public final Palette palette;
    /**
     * Holds a Modifier for kind 0 and a Sample for kind 1, and is cast by kind in the same way as
     * subject.
     */
    public final Object detail;
    public final boolean enabled;
    public final Function0 action;
    /**
     * The caller's changed flags, captured so that a later invoke can re-run the widget with them.
     */
    public final int changed;
    public final int defaultFlags;

    public LapContentWrapper(String text, Palette palette, Modifier modifier, boolean enabled, Function0 onClick, int changed, int defaultFlags) {
        this.kind = 0;
        this.subject = text;
        this.palette = palette;
        this.detail = modifier;
        this.enabled = enabled;
        this.action = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    String text = (String) this.subject;
                    Modifier modifier = (Modifier) this.detail;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Sets bit 0 of the stored flags before passing them on; the second argument
                    // of invoke is only checked to be an Integer and is otherwise ignored.
                    int flags = ChangedFlags.updateChangedFlags(changed | 1);
                    DispatchWaiter.ActionButton(text, palette, modifier, enabled, action, composer, flags, defaultFlags);
                    break;
                }
            default:
                {
                    Channel channel = (Channel) this.subject;
                    Sample sample = (Sample) this.detail;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int flags = ChangedFlags.updateChangedFlags(changed | 1);
                    // kind 1 uses the same palette, enabled, action and flag handling as kind 0;
                    // only the widget and the two cast fields differ.
                    CardComponentsKt.ChannelSampleRow(channel, sample, palette, enabled, action, composer, flags, defaultFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    public LapContentWrapper(Channel channel, Sample sample, Palette palette, boolean enabled, Function0 onClick, int changed, int defaultFlags) {
        this.kind = 1;
        this.subject = channel;
        this.detail = sample;
        this.palette = palette;
        this.enabled = enabled;
        this.action = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
}
