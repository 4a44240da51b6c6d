/*
 * Draws the body of one of two warning cards from a PreClearSnapshot. Kind 0 lists what clearing
 * erases at once: stored and pending codes, readiness monitors, warm-up and distance counters, the
 * freeze frame, and a note naming unanswered items. Any other kind lists the permanent codes that
 * survive, with a note when any exist. Both branches skip all work when the changed mask and the
 * composer allow it, and both take their colours from the shared Palette.
 */
package app.dashboard;

import app.ui.CardComponentsKt;
import app.glance.appwidget.HashUtils;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

public final class ClearWarningCard implements Function3 {
    /**
     * 0 selects the erase list; any other value selects the permanent-code list.
     */
    public final int kind;
    public final Palette palette;
    public final PreClearSnapshot snapshot;

    public ClearWarningCard(Palette palette, PreClearSnapshot snapshot, int kind) {
        this.kind = kind;
        this.palette = palette;
        this.snapshot = snapshot;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    e0.u_2 scope = (e0.u_2) scopeArg;
                    u0.o_2 composer = (u0.o_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    PreClearSnapshot snapshot = this.snapshot;
                    ArrayList unanswered = snapshot.unanswered;
                    Intrinsics.checkNotNullParameter(scope, "$this$Card");
                    // Bits 0x11 of changed equal 16 only when bit 0x10 is set and bit 0x01 is
                    // clear; in that case, if composer.y() also holds, composer.O() is called
                    // instead of emitting any rows.
                    if ((changed & 0x11) == 16 && composer.y()) {
                        composer.O();
                    } else {
                        Palette palette = this.palette;
                        CardComponentsKt.sectionTitle("Clearing will erase, right now", palette, composer, 70);
                        CardComponentsKt.infoRow("Stored codes", CardComponentsKt.joinOrDefault("none", snapshot.stored),
                                palette, composer, 518);
                        CardComponentsKt.infoRow("Pending codes", CardComponentsKt.joinOrDefault("none", snapshot.pending),
                                palette, composer, 518);
                        // The monitor count is complete plus incomplete, so 5 complete and 3
                        // incomplete pass 8 to surround together with the "all " and " reset to
                        // Not Ready" pieces.
                        int size = snapshot.incompleteMonitors.size();
                        CardComponentsKt.infoRow("Readiness monitors",
                                HashUtils.surround(snapshot.completeMonitors.size() + size, "all ", " reset to Not Ready"), palette,
                                composer, 518);
                        Number warmUps = snapshot.warmUpsSinceClear;
                        // Each composer.T call here is closed by composer.q(false) whether or not
                        // the optional row runs; keep the two paired around the null check.
                        composer.T(1855131876);
                        if (warmUps != null) {
                            // For example, 12 warm-ups reads "12 → 0".
                            CardComponentsKt.infoRow("Warm-ups since clear", warmUps.intValue() + " \u2192 0", palette,
                                    composer, 518);
                        }
                        composer.q(false);
                        Number distanceKm = snapshot.distanceSinceClear;
                        composer.T(1855135034);
                        if (distanceKm != null) {
                            // intValue truncates the kilometres before the 0.621371 factor, and
                            // the int cast truncates again: 100.9 km becomes 100, then 62.1371,
                            // shown as "62 mi → 0".
                            CardComponentsKt.infoRow("Distance since clear",
                                    (int) (distanceKm.intValue() * 0.621371) + " mi \u2192 0", palette, composer, 518);
                        }
                        composer.q(false);
                        CardComponentsKt.infoRow("Freeze frame", "captured with the stored code \u2014 gone permanently",
                                palette, composer, 566);
                        // The note appears only when something went unanswered; joinToString uses
                        // ", " with limit -1, so every entry is listed and "..." is never added.
                        if (!unanswered.isEmpty()) {
                            r0.r1_2.a(HashUtils.concatStrings("Not answered while this was taken: ",
                                    CollectionsKt.joinToString(unanswered, ", ", "", "", -1, "...", null), "."), null, palette.noteColor,
                                    androidx.glance.appwidget.protobuf.b1_2.M(11), null, null, 0L, null, 0L, 0, false,
                                    0, 0, null, composer, 3072, 0, 131058);
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    e0.u_2 scope = (e0.u_2) scopeArg;
                    u0.o_2 composer = (u0.o_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // The permanent list is the only snapshot field this branch reads.
                    List permanent = this.snapshot.permanent;
                    Intrinsics.checkNotNullParameter(scope, "$this$Card");
                    if ((changed & 0x11) == 16 && composer.y()) {
                        composer.O();
                    } else {
                        Palette palette = this.palette;
                        CardComponentsKt.sectionTitle("Clearing will not erase", palette, composer, 70);
                        CardComponentsKt.infoRow("Permanent codes", CardComponentsKt.joinOrDefault("none present", permanent),
                                palette, composer, 518);
                        // With no permanent codes, the row shows "none present" and the note is
                        // omitted.
                        if (!permanent.isEmpty()) {
                            r0.r1_2.a("A stored permanent code fails a Smog Check in some states regardless of the dash light, and is only ignored after roughly 15 warm-up cycles and 200 miles.",
                                    null, palette.noteColor, androidx.glance.appwidget.protobuf.b1_2.M(11), null, null,
                                    0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
