/*
 * Card body lambda with two layouts, chosen at construction. Variant 0 shows dyno progress: a
 * headline that depends on collecting, fixed instructions, and a warning line when the native core
 * reports a rejection reason for the view model's dynoHandle. Variant 1 shows the view model's
 * statusText, followed by a Bluetooth permission warning when collecting is false or a success
 * note when it is true. Both variants use the same changed-bits test to skip composition and call
 * composer.O() instead.
 */
package app.dashboard;

import androidx.glance.appwidget.protobuf.b1_2;
import com.fenmelix.rpmlive.Native;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StatusCardContent implements Function3 {
    public final int variant;
    public final boolean collecting;
    public final CarViewModel owner;
    public final Palette colors;

    /**
     * The constructor used sets the variant: owner first gives 1 (the status card), and collecting
     * first gives 0 (the dyno card).
     */
    public StatusCardContent(CarViewModel owner, Palette colors, boolean collecting) {
        this.variant = 1;
        this.owner = owner;
        this.colors = colors;
        this.collecting = collecting;
    }

    public StatusCardContent(boolean collecting, Palette colors, CarViewModel owner) {
        this.variant = 0;
        this.collecting = collecting;
        this.colors = colors;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        e0.u_2 scope = (e0.u_2) scopeArg;
        u0.o_2 composer = (u0.o_2) composerArg;
        // changed comes from the third argument and drives the skip test in both variants.
        int changed = ((Number) changedArg).intValue();
        switch (this.variant) {
            case 0:
                // The scope is only null-checked; neither variant reads it.
                Intrinsics.checkNotNullParameter(scope, "$this$Card");
                // Content is emitted unless bits 0 and 4 of changed equal 16 and composer.y() is
                // true; in that case only composer.O() runs.
                if ((changed & 17) != 16 || !composer.y()) {
                    String headline = this.collecting ? "Collecting\u2026" : "No pulls yet";
                    r0.r1_2.a(headline, null, this.colors.textPrimary, b1_2.M(20), s2.l_2.k, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                    r0.r1_2.a("Take one gear to the top at wide-open throttle. A curve appears on its own \u2014 nothing to arm.", null, this.colors.textSecondary, b1_2.M(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                    // A null or blank reason counts as absent and shows no rejection line.
                    String rejectReason = Native.INSTANCE.dynoReason(this.owner.dynoHandle);
                    if (rejectReason == null || StringsKt.isBlank(rejectReason)) {
                        rejectReason = null;
                    }
                    if (rejectReason != null) {
                        r0.r1_2.a("Last pull rejected: ".concat(rejectReason), null, this.colors.warning, b1_2.M(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                        break;
                    }
                } else {
                    composer.O();
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(scope, "$this$Card");
                if ((changed & 17) != 16 || !composer.y()) {
                    // The held value is cast to String, so statusText must contain a String.
                    String status = (String) this.owner.statusText.getValue();
                    r0.r1_2.a(status, null, this.colors.textPrimary, b1_2.M(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                    if (!this.collecting) {
                        // Each branch is wrapped in its own composer.T call with a distinct key
                        // and a matching composer.q(false); keep the pairs balanced when editing
                        // a branch.
                        composer.T(1401699238);
                        r0.r1_2.a("Bluetooth permission is needed to reach the adapter.", null, this.colors.warning, b1_2.M(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                        composer.q(false);
                        break;
                    } else {
                        composer.T(1401844566);
                        r0.r1_2.a("Shared core verified \u2014 decodes identically to the iPhone app.", null, this.colors.success, b1_2.M(10), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                        composer.q(false);
                    }
                } else {
                    composer.O();
                }
                break;
        }
        return Unit.INSTANCE;
    }

}
