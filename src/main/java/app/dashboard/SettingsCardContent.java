/*
 * Supplies the inner content for two kinds of container, chosen by variant. Variant 0 fills a row
 * with a reading and its unit. Any other variant fills a card with a keep-the-screen-awake choice
 * row and its explanation. The two untyped fields change meaning with the variant: for variant 0
 * they hold the value text and the unit string, and otherwise the palette and the toggle callback.
 */
package app.dashboard;

import app.ui.CardComponentsKt;
import app.dialog.DialogContent;
import foundation.ColumnScope;
import glancecolor.FixedColor;
import glancelayout.RowScope;
import glancetext.TextStyle;
import glancetext.TextWeight;
import graphics.Colors;
import material.Button;
import runtime.Composer;
import textunit.TextSize;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SettingsCardContent implements Function3 {

    public final int variant;

    public final boolean active;

    public final Object first;

    public final Object second;

    public SettingsCardContent(int variant, Object first, Object second, boolean active) {
        this.variant = variant;
        this.active = active;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                RowScope row = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                String unit = (String) this.second;
                Intrinsics.checkNotNullParameter(row, "$this$Row");
                boolean available = this.active;
                // Without a value the reading shows a dash in the muted color
                String text = available ? (String) this.first : "--";
                long valueColor = available ? Colors.fromArgb(4294113018L) : Colors.fromArgb(4285890959L);
                DialogContent.text(text, null, new TextStyle(new FixedColor(valueColor), new TextSize(androidx.glance.appwidget.protobuf.b1_2.M(26)), new TextWeight(), 120), 0, composer, 0);
                // The unit is drawn only when non-empty, prefixed by a space in smaller muted
                // text, so a unit of "rpm" appears as " rpm" after the value.
                if (unit.length() > 0) {
                    DialogContent.text(" ".concat(unit), null, new TextStyle(new FixedColor(Colors.fromArgb(4285890959L)), new TextSize(androidx.glance.appwidget.protobuf.b1_2.M(11)), null, 124), 0, composer, 0);
                }
                return Unit.INSTANCE;
            default:
                Palette palette = (Palette) this.first;
                ColumnScope card = (ColumnScope) scopeArg;
                Composer cardComposer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(card, "$this$Card");
                // Content is skipped only when the flags masked with 17 equal 16 and the composer
                // reports skipping. For example, flags of 16 can skip, while flags of 17 always
                // redraw.
                if ((changed & 17) != 16 || !cardComposer.getSkipping()) {
                    Function1 onToggle = (Function1) this.second;
                    // The active field is passed as the row's current state and the stored
                    // callback as its handler. Nothing in this class changes active.
                    CardComponentsKt.ChoiceRow(DisplayKind.GAUGE, "Keep the screen awake", this.active, palette, onToggle, cardComposer, 4150);
                    Button.label("Gauges follow incoming car data. With this off the phone sleeps on its usual timer and the dashboard goes with it.", null, palette.mutedColor, androidx.glance.appwidget.protobuf.b1_2.L(10.5d), null, null, 0L, null, 0L, 0, false, 0, 0, null, cardComposer, 3072, 0, 131058);
                    return Unit.INSTANCE;
                }
                // Skipping keeps the previously composed card content instead of emitting it
                // again.
                cardComposer.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
