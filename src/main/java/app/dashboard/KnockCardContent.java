/*
 * Draws the body of one of two cards, chosen by mode. Mode 0 shows one knock cell: a title built
 * from two adjacent knockLabel values on each of two axes, then visit and knock figures read from
 * Native.knockCell for the bestLap, cellIndex and cylinder fields, with rows shown or hidden by
 * thresholds and NaN checks. Any other mode lists laps with one row per index, each with a lap
 * number, an optional BEST tag and a formatted time from Native.lapValue. The fields change
 * meaning there: cellIndex is the row count and bestLap the index to highlight.
 */
package app.dashboard;

import layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.d_2;
import androidx.glance.appwidget.protobuf.b1_2;

import com.fenmelix.rpmlive.Native;

import app.dialog.DialogContent;
import app.glance.appwidget.HashUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

public final class KnockCardContent implements Function3 {
    public final int cellIndex;
    public final int cylinder;
    public final int bestLap;
    public final Palette palette;
    public final int mode;

    public KnockCardContent(int cellIndex, int cylinder, Palette palette, int bestLap, int mode) {
        this.mode = mode;
        this.cellIndex = cellIndex;
        this.cylinder = cylinder;
        this.palette = palette;
        this.bestLap = bestLap;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.mode) {
            case 0: {
                e0.u_2 boxScope = (e0.u_2) p1;
                u0.o_2 composer = (u0.o_2) p2;
                int changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(boxScope, "$this$Card");
                // Content is drawn unless the masked flags equal 16 and composer.y() is true; e.g.
                // changed 17 gives 17 & 17 = 17, so drawing goes ahead whatever y() returns.
                if ((changed & 17) != 16 || !composer.y()) {
                    Native nativeApi = Native.INSTANCE;
                    int cell = this.cellIndex;
                    // Axis 0 labels at cell and cell + 1 bound the rpm range. A null label becomes
                    // an empty string so the title still joins.
                    String rpmFrom = nativeApi.knockLabel(0, cell);
                    if (rpmFrom == null) {
                        rpmFrom = "";
                    }
                    String rpmTo = nativeApi.knockLabel(0, 1 + cell);
                    if (rpmTo == null) {
                        rpmTo = "";
                    }
                    int cyl = this.cylinder;
                    // Axis 1 labels at cyl and cyl + 1 bound the psi range. The null check for the
                    // upper label is done inline in the title.
                    String psiFrom = nativeApi.knockLabel(1, cyl);
                    if (psiFrom == null) {
                        psiFrom = "";
                    }
                    String psiTo = nativeApi.knockLabel(1, 1 + cyl);
                    // With labels 2000, 2500, 10 and 12 the title reads "2000–2500 rpm · 10–12
                    // psi".
                    String title = rpmFrom + "–" + rpmTo + " rpm · " + psiFrom + "–" + (psiTo != null ? psiTo : "") + " psi";
                    Palette palette = this.palette;
                    r0.r1_2.a(title, null, palette.text, b1_2.M(14), s2.l_2.k, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                    int lap = this.bestLap;
                    // Column 0 is read as the visit count. Below 1 the cell counts as never
                    // visited, and only a short note is shown.
                    double visits = nativeApi.knockCell(lap, cell, cyl, 0);
                    if (visits < 1.0d) {
                        composer.T(1202640441);
                        r0.r1_2.a("Never been here.", null, palette.muted, b1_2.M(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                        composer.q(false);
                    } else {
                        composer.T(1202787505);
                        // Column 1 is read as the number of visits that had knock.
                        double withKnock = nativeApi.knockCell(lap, cell, cyl, 1);
                        DialogContent.LabelValueRow("Visits", b1_2.J(visits, 0), palette, composer, 518);
                        DialogContent.LabelValueRow("With knock", b1_2.J(withKnock, 0), palette, composer, 518);
                        composer.T(177353194);
                        // Rate, worst and intake-then rows appear only when at least one knock was
                        // counted. Column 2 is multiplied by 100 before formatting, so 0.125
                        // becomes 12.5 with a % suffix.
                        if (withKnock > 0.0d) {
                            DialogContent.LabelValueRow("Rate", b1_2.J(nativeApi.knockCell(lap, cell, cyl, 2) * 100, 1).concat("%"), palette, composer, 518);
                            DialogContent.LabelValueRow("Worst", b1_2.J(nativeApi.knockCell(lap, cell, cyl, 3), 2).concat("°"), palette, composer, 518);
                            double intakeThen = nativeApi.knockCell(lap, cell, cyl, 5);
                            // Column 5 can be NaN, and then its row is left out.
                            if (!Double.isNaN(intakeThen)) {
                                DialogContent.LabelValueRow("Intake air then", b1_2.J(intakeThen, 0).concat("°F"), palette, composer, 518);
                            }
                        }
                        composer.q(false);
                        // Column 4 is read whether or not knock occurred, and its row is skipped
                        // when it is NaN.
                        double intakeHere = nativeApi.knockCell(lap, cell, cyl, 4);
                        composer.T(177370361);
                        if (!Double.isNaN(intakeHere)) {
                            DialogContent.LabelValueRow("Intake air here", b1_2.J(intakeHere, 0).concat("°F"), palette, composer, 518);
                        }
                        composer.q(false);
                        // Under 25 visits the figures stay visible and a caution line is added;
                        // e.g. 10 visits with 3 knocks shows every row plus the warning.
                        if (visits < 25.0d) {
                            r0.r1_2.a("Too few visits to draw a conclusion from.", null, palette.secondary, b1_2.M(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                        }
                        composer.q(false);
                    }
                } else {
                    composer.O();
                }
                break;
            }
            default: {
                e0.u_2 boxScope = (e0.u_2) p1;
                u0.o_2 composer = (u0.o_2) p2;
                int changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(boxScope, "$this$Card");
                // The same skip test as mode 0, written in inverted form.
                if ((changed & 17) == 16 && composer.y()) {
                    composer.O();
                } else {
                    // Counts down from cellIndex − 1 to 0, so cellIndex 3 draws rows 2, 1 and 0; 0
                    // or less draws none.
                    for (int lapIndex = this.cellIndex - 1; -1 < lapIndex; lapIndex--) {
                        FillElement fillElement = d_2.a;
                        e0.y0_2 measurePolicy = e0.w0_2.a(e0.h_2.a, g1.c_2.o, composer, 0);
                        int keyHash = composer.P;
                        u0.g1_2 localMap = composer.n();
                        g1.p_2 modifier = g1.a_2.c(fillElement, composer);
                        d2.f_2.a.getClass();
                        d2.d_2 constructor = d2.e_2.b;
                        composer.X();
                        if (composer.O) {
                            composer.m(constructor);
                        } else {
                            composer.h0();
                        }
                        u0.c_2.t(d2.e_2.f, measurePolicy, composer);
                        u0.c_2.t(d2.e_2.e, localMap, composer);
                        d2.c_2 setKeyHash = d2.e_2.g;
                        // The key hash is written when composer.O is set or when the value read by
                        // composer.I() differs from composer.P.
                        if (composer.O || !Intrinsics.areEqual(composer.I(), keyHash)) {
                            z.g_2.c(keyHash, composer, keyHash, setKeyHash);
                        }
                        u0.c_2.t(d2.e_2.d, modifier, composer);
                        Native nativeApi = Native.INSTANCE;
                        int cyl = this.cylinder;
                        // Column 0 of lapValue is truncated to int for the "Lap N" label. Column 1
                        // is the time passed to LapUtilsKt.formatLapTime.
                        String lapLabel = HashUtils.prefixNumber((int) nativeApi.lapValue(cyl, lapIndex, 0), "Lap ");
                        Palette palette2 = this.palette;
                        r0.r1_2.a(lapLabel, null, palette2.primary, b1_2.M(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                        composer.T(-1109902721);
                        int best = this.bestLap;
                        // Only the row whose index equals bestLap gets the BEST tag. A bestLap
                        // outside 0 to cellIndex − 1 marks no row.
                        if (lapIndex == best) {
                            e0.a_2.d(d_2.j(8), composer);
                            r0.r1_2.a("BEST", null, palette2.swatch("mint").color, b1_2.M(9), s2.l_2.l, null, b1_2.L(1.2d), null, 0L, 0, false, 0, 0, null, composer, 12782598, 0, 130898);
                        }
                        composer.q(false);
                        if (!(1.0f > 0.0f)) {
                            f0.a_2.a("invalid weight; must be greater than zero");
                        }
                        // The weight-1 element with fill set takes the remaining width, so the
                        // time that follows sits at the row's end.
                        e0.a_2.d(new LayoutWeightElement(1.0f, true), composer);
                        // The best row's time uses the same mint swatch as its tag, and other rows
                        // use the text color.
                        r0.r1_2.a(LapUtilsKt.formatLapTime(nativeApi.lapValue(cyl, lapIndex, 1)), null, lapIndex == best ? palette2.swatch("mint").color : palette2.text, b1_2.M(14), null, s2.q.c, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 130994);
                        composer.q(true);
                    }
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
