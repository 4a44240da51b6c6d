/*
 * Draws a card's contents in a fixed order: the upper-cased title, then one of three bodies chosen
 * by rows, then the note when present. A null rows shows a fixed notice that the car gave no
 * answer. An empty list shows the empty text. A non-empty list renders each element as a
 * TroubleCode definition card. Every field is set once in the constructor and read only in invoke.
 */
package app.dashboard;

import androidx.glance.appwidget.protobuf.b1_2;
import app.ui.CardComponentsKt;
import layout.BoxScope;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import material.Button;
import text.TextAlign;
import runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

// Body of a titled card: the heading, then the rows, the empty message or a no-answer notice, then an optional note.
public final class CardContent implements Function3 {
    public final String title;
    public final boolean warn;
    public final Palette palette;
    public final List rows;
    public final String empty;
    public final String note;

    public CardContent(String title, boolean warn, Palette palette, List rows, String empty, String note) {
        this.title = title;
        this.warn = warn;
        this.palette = palette;
        this.rows = rows;
        this.empty = empty;
        this.note = note;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        BoxScope boxScope = (BoxScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(boxScope, "$this$Card");
        // Skips only when bit 4 of changed is set, bit 0 is clear and the composer allows it. For
        // example, 16 & 17 = 16 may skip, but 17 & 17 = 17 always draws.
        if ((changed & 17) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Locale.ROOT keeps the heading's case mapping the same whatever the device language.
            String upperCase = this.title.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            // warn only switches the heading colour between accent and secondary.
            Button.render(upperCase, null, this.warn ? this.palette.accent : this.palette.secondary, b1_2.M(10), TextAlign.Center, null, b1_2.L(1.6d), null, 0L, 0, false, 0, 0, null, composer, 12782592, 0, 130898);
            List list = this.rows;
            // Null is tested before isEmpty, so a missing answer is never dereferenced. Each
            // branch opens its own replaceable group key so the composer can tell the three bodies
            // apart.
            if (list == null) {
                composer.startReplaceableGroup(-1332119295);
                Button.render("Could not read this. The car did not answer — this is not the same as having none.", null, this.palette.accent, b1_2.M(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                composer.endGroup(false);
            } else if (list.isEmpty()) {
                composer.startReplaceableGroup(-1332112882);
                Button.render(this.empty, null, this.palette.primary, b1_2.M(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(1654256173);
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    // Each element is cast to TroubleCode, so a list of any other type throws
                    // ClassCastException here.
                    CardComponentsKt.DefinitionCard((TroubleCode) it.next(), this.palette, composer, 72);
                }
                composer.endGroup(false);
            }
            String note = this.note;
            // A null note draws nothing after the body.
            if (note != null) {
                Button.render(note, null, this.palette.muted, b1_2.M(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            }
        }
        return Unit.INSTANCE;
    }
}
