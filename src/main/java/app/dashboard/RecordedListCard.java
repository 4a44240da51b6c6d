/*
 * Draws the body of the recordings card. It shows a count and an explanation, then a row with a
 * switch for collecting. While collecting, it adds a status line and a "Keep this moment" button,
 * and when the list is not empty it adds a clear link. Switch changes go to ActionDispatcher kind
 * 0 and the button to DashboardActions kind 3. The clear link only sets confirmingClear through
 * StateSetter kind 7, so whatever reads that state decides what happens next.
 */
package app.dashboard;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.glance.appwidget.protobuf.b1_2;

import app.ui.CardComponentsKt;

import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class RecordedListCard
implements Function3 {
    /**
     * Although stored as Object, this is cast to List and Collection below, so it must be a list.
     */
    public final Object recordings;
    public final Palette palette;
    public final boolean collecting;
    public final boolean capturingAftermath;
    public final int windowSeconds;
    public final CarViewModel viewModel;
    public final u0.v0_2 confirmingClear;

    public RecordedListCard(List recordings, Palette palette, boolean collecting, boolean capturingAftermath, int windowSeconds, CarViewModel viewModel, u0.v0_2 confirmingClear) {
        this.recordings = recordings;
        this.palette = palette;
        this.collecting = collecting;
        this.capturingAftermath = capturingAftermath;
        this.windowSeconds = windowSeconds;
        this.viewModel = viewModel;
        this.confirmingClear = confirmingClear;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        e0.u_2 scope = (e0.u_2)scopeArg;
        u0.o_2 composer = (u0.o_2)composerArg;
        int flags = ((Number)changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Card");
        // A change mask of exactly 16 under 0x11, together with a true composer.y(), skips the
        // drawing and calls composer.O() only.
        if ((flags & 0x11) == 16 && composer.y()) {
            composer.O();
        } else {
            Object recordings = this.recordings;
            // For example, three recordings give "3 recorded", and an empty list gives "0
            // recorded".
            String countText = ((List)recordings).size() + " recorded";
            Palette palette = this.palette;
            r0.r1_2.a(countText, null, palette.labelColor, b1_2.M(20), s2.l_2.k, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
            r0.r1_2.a("Nothing needs arming. Each one keeps the seconds either side of it, written to a file you can hand to someone.", null, palette.mutedColor, b1_2.M(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            g1.g_2 verticalAlignment = g1.c_2.p;
            e0.y0_2 measurePolicy = e0.w0_2.a(new e0.e_2(10), verticalAlignment, composer, 54);
            int compositeKeyHash = composer.P;
            u0.g1_2 compositionLocalMap = composer.n();
            g1.m_2 modifierCompanion = g1.m_2.a;
            g1.p_2 modifier = g1.a_2.c(modifierCompanion, composer);
            d2.d_2 nodeFactory = d2.e_2.b;
            composer.X();
            // A new layout node is created through nodeFactory only when composer.O is set;
            // otherwise the existing node is reused.
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.h0();
            }
            u0.c_2.t(d2.e_2.f, measurePolicy, composer);
            u0.c_2.t(d2.e_2.e, compositionLocalMap, composer);
            d2.c_2 setCompositeKeyHash = d2.e_2.g;
            // The key hash is written only for a new node or when it differs from the stored
            // value.
            if (composer.O || !Intrinsics.areEqual(composer.I(), compositeKeyHash)) {
                z.g_2.c(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            u0.c_2.t(d2.e_2.d, modifier, composer);
            long labelColor = palette.labelColor;
            long fontSize = b1_2.M(13);
            if (!(1.0F > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            // A weight of 1 with fill makes the text take the leftover row width, which pushes the
            // switch to the end of the row.
            r0.r1_2.a("Keep watching", new LayoutWeightElement(1.0F, true), labelColor, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131056);
            composer.T(5004770);
            CarViewModel viewModel = this.viewModel;
            boolean changed = composer.j(viewModel);
            Object remembered = composer.I();
            u0.r0_2 empty = u0.l_2.a;
            // The dispatcher is rebuilt only when the view model changes or the slot is empty, so
            // recompositions reuse the same callback.
            if (changed || remembered == empty) {
                remembered = new ActionDispatcher(viewModel, 0);
                composer.e0(remembered);
            }
            Function1 onCheckedChange = (Function1)remembered;
            composer.q(false);
            androidx.compose.material3.a_2.a(this.collecting, onCheckedChange, null, false, null, composer, 0, 124);
            composer.q(true);
            composer.T(-774935545);
            if (this.collecting) {
                boolean capturing = this.capturingAftermath;
                // While capturing, the status reads "Capturing the aftermath…" in the active
                // colour. Otherwise a window of 30 reads "30 s buffered" in the muted colour.
                String statusText = capturing ? "Capturing the aftermath\u2026" : this.windowSeconds + " s buffered";
                long statusColor;
                if (capturing) {
                    statusColor = palette.activeColor;
                } else {
                    statusColor = palette.mutedColor;
                }
                r0.r1_2.a(statusText, null, statusColor, b1_2.M(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                long buttonColor = palette.accentColor;
                composer.T(5004770);
                boolean changed2 = composer.j(viewModel);
                Object remembered2 = composer.I();
                // As with the switch callback, the button action is rebuilt only when the view
                // model changes.
                if (changed2 || remembered2 == empty) {
                    remembered2 = new DashboardActions(viewModel, 3);
                    composer.e0(remembered2);
                }
                Function0 action = (Function0)remembered2;
                composer.q(false);
                CardComponentsKt.renderButton("Keep this moment", buttonColor, palette, action, composer, 518);
            }
            composer.q(false);
            if (!((Collection)recordings).isEmpty()) {
                // The clear link takes the end colour of the palette's "crimson" range.
                long clearColor = palette.range("crimson").endColor;
                long clearSize = b1_2.M(12);
                composer.T(5004770);
                Object remembered3 = composer.I();
                // This callback has no key, so it is made once on first composition and keeps the
                // confirmingClear holder captured at that time.
                if (remembered3 == empty) {
                    remembered3 = new StateSetter(7, confirmingClear);
                    composer.e0(remembered3);
                }
                Function0 onClear = (Function0)remembered3;
                composer.q(false);
                // Tapping the text only sets the confirmation state; nothing is removed from the
                // list here.
                r0.r1_2.a("Clear the list", androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.c(modifierCompanion, false, null, onClear, 7), 0.0F, 4, 1), clearColor, clearSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131056);
            }
        }
        return Unit.INSTANCE;
    }
}
