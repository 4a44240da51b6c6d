/*
 * Builds the fuel card from a captured fuel reading and tank size. It passes a label and the level
 * to r0.r1_2.a, then one of three lines chosen by the reading and tank size, a tank-size row, two
 * StepAction callbacks for RunUi.adjustRow, and a closing hint. Gallons and range come from
 * Native.tripSetting using store's trip handle. The reading and size are final fields, so new
 * values need a new TankCard.
 */
package app.dashboard;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.fenmelix.rpmlive.Native;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Fuel card body. The fuel level is a percentage, shown with a "%" suffix under the "FUEL · %"
 * label. NaN stands for "no reading yet".
 */
public final class TankCard implements Function3 {
    public final Palette theme;
    /**
     * fuelLevel and tankSize are fixed at construction; invoke never reads them from store.
     */
    public final double fuelLevel;
    public final double tankSize;
    public final CarViewModel store;

    public TankCard(Palette theme, double fuelLevel, double tankSize, CarViewModel store) {
        this.theme = theme;
        this.fuelLevel = fuelLevel;
        this.tankSize = tankSize;
        this.store = store;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        e0.u_2 cardScope = (e0.u_2) scopeArg;
        u0.o_2 composer = (u0.o_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        CarViewModel store = this.store;
        // tripHandle is read before the skip check, so it is fetched even on calls that emit
        // nothing.
        int tripHandle = store.tripHandle;
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // With bit 16 set and bit 1 clear in changed, and composer.y() true, the whole body is
        // replaced by composer.O().
        if ((changed & 17) == 16 && composer.y()) {
            composer.O();
        } else {
            Palette palette = this.theme;
            r0.r1_2.a("FUEL \u00b7 %", null, palette.textSecondary, androidx.glance.appwidget.protobuf.b1_2.M(10), s2.l_2.l, null, androidx.glance.appwidget.protobuf.b1_2.L(1.4d), null, 0L, 0, false, 0, 0, null, composer, 12782598, 0, 130898);
            double fuel = this.fuelLevel;
            // NaN becomes an em dash; any other value goes through b1_2.J(fuel, 0) before the
            // suffix.
            r0.r1_2.a(Double.isNaN(fuel) ? "\u2014" : androidx.glance.appwidget.protobuf.b1_2.J(fuel, 0).concat("%"), null, palette.textPrimary, androidx.glance.appwidget.protobuf.b1_2.M(30), s2.l_2.k, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
            double tankSize = this.tankSize;
            // There are three cases. No reading passes the connect prompt; a positive tank size
            // passes gallons and range. Otherwise, including a zero, negative or NaN tank size,
            // only composer.T and composer.q(false) run.
            if (Double.isNaN(fuel)) {
                composer.T(974830628);
                r0.r1_2.a("Connect to the car to read the tank.", null, palette.textFaint, androidx.glance.appwidget.protobuf.b1_2.M(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                composer.q(false);
            } else if (tankSize > 0.0d) {
                composer.T(975003546);
                Native nativeLib = Native.INSTANCE;
                double gallonsLeft = nativeLib.tripSetting(tripHandle, 2, fuel);
                double milesOfRange = nativeLib.tripSetting(tripHandle, 3, fuel);
                // Each NaN native result becomes null and is dropped by listOfNotNull, and the
                // rest are joined with " · " with no limit. If only the range is NaN, just the
                // gallons part remains; if both are NaN, an empty string is passed.
                r0.r1_2.a(CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{Double.isNaN(gallonsLeft) ? null : androidx.glance.appwidget.protobuf.b1_2.J(gallonsLeft, 1).concat(" gallons left"), Double.isNaN(milesOfRange) ? null : androidx.glance.appwidget.protobuf.b1_2.J(milesOfRange, 0).concat(" miles of range")}), " \u00b7 ", "", "", -1, "...", null), null, palette.textSecondary, androidx.glance.appwidget.protobuf.b1_2.M(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                composer.q(false);
            } else {
                composer.T(975488851);
                composer.q(false);
            }
            e0.a_2.d(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.d_2.a, 1), palette.divider, n1.m_2.a), composer);
            g1.g_2 verticalAlignment = g1.c_2.p;
            e0.y0_2 rowPolicy = e0.w0_2.a(e0.h_2.a, verticalAlignment, composer, 48);
            int compoundKey = composer.P;
            u0.g1_2 locals = composer.n();
            g1.p_2 rowModifier = g1.a_2.c(g1.m_2.a, composer);
            d2.f_2.a.getClass();
            d2.d_2 nodeFactory = d2.e_2.b;
            composer.X();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.h0();
            }
            u0.c_2.t(d2.e_2.f, rowPolicy, composer);
            u0.c_2.t(d2.e_2.e, locals, composer);
            d2.c_2 setCompoundHash = d2.e_2.g;
            if (composer.O || !Intrinsics.areEqual(composer.I(), compoundKey)) {
                z.g_2.c(compoundKey, composer, compoundKey, setCompoundHash);
            }
            u0.c_2.t(d2.e_2.d, rowModifier, composer);
            if (!(1.0F > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            r0.r1_2.a("Tank size", new LayoutWeightElement(1.0f, true), palette.textPrimary, androidx.glance.appwidget.protobuf.b1_2.M(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131056);
            // A positive tank size is passed through b1_2.J(tankSize, 1) with " gal" in
            // textPrimary; zero, negative or NaN gives "not set" in palette.emphasis.
            r0.r1_2.a(tankSize > 0.0d ? androidx.glance.appwidget.protobuf.b1_2.J(tankSize, 1).concat(" gal") : "not set", null, tankSize > 0.0d ? palette.textPrimary : palette.emphasis, androidx.glance.appwidget.protobuf.b1_2.M(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            e0.a_2.d(androidx.compose.foundation.layout.d_2.j(12), composer);
            composer.T(-1633490746);
            // Uses | so both composer checks always run. The action is rebuilt when
            // composer.j(store) or composer.d(tankSize) is true or composer.I() returns u0.l_2.a,
            // so it carries the tankSize this card was built with.
            boolean firstChanged = composer.j(store) | composer.d(tankSize);
            Object firstStep = composer.I();
            u0.r0_2 empty = u0.l_2.a;
            if (firstChanged || firstStep == empty) {
                firstStep = new StepAction(store, tankSize, 0);
                composer.e0(firstStep);
            }
            Function0 action = (Function0) firstStep;
            composer.q(false);
            // The second action uses the same key and checks but is built with last argument 1
            // instead of 0; both go to RunUi.adjustRow in that order.
            composer.T(-1633490746);
            boolean secondChanged = composer.j(store) | composer.d(tankSize);
            Object secondStep = composer.I();
            if (secondChanged || secondStep == empty) {
                secondStep = new StepAction(store, tankSize, 1);
                composer.e0(secondStep);
            }
            composer.q(false);
            RunUi.adjustRow(palette, action, (Function0) secondStep, composer, 8);
            // Pairs with the row's composer.X(); the hint text that follows is emitted outside
            // that pair.
            composer.q(true);
            r0.r1_2.a("Range and gallons need the tank size. It is in the owner's manual, and usually on the fuel-economy label.", null, palette.textFaint, androidx.glance.appwidget.protobuf.b1_2.L(10.5d), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
        }
        return Unit.INSTANCE;
    }
}
