/*
 * Draws the text for one of three dialog slots, chosen by caseIndex when the object is built. Case
 * 0 shows "Delete <message>?" as a bold heading in the palette's primary colour. Case 1 shows the
 * message alone in the same bold primary style at a different size. Any other index shows the
 * message plainly in the secondary colour. Each branch either draws its text or, when the change
 * flags and the composer allow it, skips its group.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogContentRenderer implements Function2 {
    /**
     * Chooses the branch in invoke, and any value other than 0 or 1 falls through to the plain
     * secondary-colour text.
     */
    public final int caseIndex;
    public final String message;
    public final Palette palette;

    public DialogContentRenderer(int caseIndex, String message, Palette palette) {
        this.caseIndex = caseIndex;
        this.message = message;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Object unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0:
                runtime.GroupComposer composer = (runtime.GroupComposer) composerObject;
                // The text is reused only when the changed bits masked with 3 equal exactly 2 and
                // the composer is skipping; for example, changed 2 with skipping true skips, while
                // changed 0 or 1 always redraws.
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    material.Texts.text(util.Concat.join("Delete ", this.message, "?"), null, this.palette.primary, androidx.glance.appwidget.protobuf.b1_2.M(16), fonts.Weight.BOLD, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                runtime.GroupComposer composer2 = (runtime.GroupComposer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    material.Texts.text(this.message, null, this.palette.primary, androidx.glance.appwidget.protobuf.b1_2.M(17), fonts.Weight.BOLD, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 199680, 0, 131026);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            default:
                runtime.GroupComposer composer3 = (runtime.GroupComposer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    material.Texts.text(this.message, null, this.palette.secondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131066);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
        }
        return unit;
    }
}
