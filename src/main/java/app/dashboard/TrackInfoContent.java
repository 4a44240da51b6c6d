/*
 * Draws IntegrationPickDialog.TrackInfo with the title, coordinates, label, palette and modifier
 * stored at construction. When invoked with a Composer, it passes a fixed changed value of 35847,
 * whatever the invocation's own changed argument is.
 */
package app.dashboard;

import dialogs.IntegrationPickDialog;
import runtime.ChangedFlags;
import runtime.Composer;
import ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TrackInfoContent implements Function2 {
    public final String title;
    public final double latitude;
    public final double longitude;
    public final String label;
    public final Palette palette;
    public final Modifier modifier;

    /**
     * unusedFlags is accepted but never stored, so it has no effect on invoke.
     */
    public TrackInfoContent(String title, double latitude, double longitude, String label, Palette palette, Modifier modifier, int unusedFlags) {
        this.title = title;
        this.latitude = latitude;
        this.longitude = longitude;
        this.label = label;
        this.palette = palette;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed argument is only checked to be an Integer; the fixed constant is what gets
        // passed on.
        int flags = ChangedFlags.updateChangedFlags(35847);
        IntegrationPickDialog.TrackInfo(title, latitude, longitude, label, palette, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
