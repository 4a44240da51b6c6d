/*
 * Draws a status card column when invoked as a composable lambda: an upper-cased title, a detail
 * block built from SettingsCardContent inside ProvideContent, and a status line derived from the
 * live flag and the last-seen timing. Every displayed value comes from the final constructor
 * fields, so new data needs a new instance.
 */
package app.dashboard;


import columns.ColumnContext;


import graphics.Graphics;


import lambdas.ComposableLambdas;

import runtime.ComposerImpl;

import app.glance.appwidget.HashUtils;

import styling.StyleWeight;
import styling.TextStyling;

import app.dialog.DialogContent;

import tints.FixedTint;

import units.TextSize;

import app.ui.CardComponentsKt;

import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

/** Column with a title, a detail row and a connection status line. */
public final class StatusColumn implements Function3 {

    public final String title;

    public final boolean live;

    /**
     * Only compared against zero: a value above zero selects the minutes-ago text.
     */
    public final double lastSeenAt;

    /**
     * Converted to whole minutes for the status text.
     */
    public final double secondsSinceSeen;

    public final String firstDetail;

    public final String secondDetail;

    public StatusColumn(String title, boolean live, double lastSeenAt, double secondsSinceSeen, String firstDetail, String secondDetail) {
        this.title = title;
        this.live = live;
        this.lastSeenAt = lastSeenAt;
        this.secondsSinceSeen = secondsSinceSeen;
        this.firstDetail = firstDetail;
        this.secondDetail = secondDetail;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnContext column = (ColumnContext) scopeArg;
        ComposerImpl composer = (ComposerImpl) composerArg;
        ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(column, "$this$Column");
        // Locale.ROOT keeps the upper-casing independent of the device locale.
        String upperTitle = this.title.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperTitle, "toUpperCase(...)");
        long titleColor = Graphics.color(4288325558L);
        FixedTint titleTint = new FixedTint(titleColor);
        long titleSize = androidx.glance.appwidget.protobuf.b1_2.M(10);
        DialogContent.text(upperTitle, null, new TextStyling(titleTint, new TextSize(titleSize), new StyleWeight(), 120), 0, composer, 0);
        String secondDetail = this.secondDetail;
        String firstDetail = this.firstDetail;
        boolean live = this.live;
        CardComponentsKt.ProvideContent(null, 2, ComposableLambdas.remember(-1535835994, new SettingsCardContent(0, firstDetail, secondDetail, live), composer), composer, 3072);
        // Worked example: live wins and prints "live". Otherwise a lastSeenAt of 5.0 with
        // secondsSinceSeen of 150 gives (int)(150 / 60) = 2, which is passed with the "last seen "
        // and " min ago" text. Anything under 60 seconds gives 0, and a lastSeenAt of zero or less
        // prints "not connected".
        String status = live ? "live" : this.lastSeenAt > 0.0d ? HashUtils.surround((int) (this.secondsSinceSeen / 60), "last seen ", " min ago") : "not connected";
        long statusColor = Graphics.color(4285890959L);
        DialogContent.text(status, null, new TextStyling(new FixedTint(statusColor), new TextSize(androidx.glance.appwidget.protobuf.b1_2.M(9)), null, 124), 0, composer, 0);
        return Unit.INSTANCE;
    }
}
