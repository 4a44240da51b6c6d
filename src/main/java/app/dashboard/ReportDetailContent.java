/*
 * Draws the range-and-thresholds editor as one card. The card holds a header, four label-and-value
 * entries for Lowest, Highest, Amber at and Red at, a row with the falls label and a control given
 * the alarmsOnFall boolean, a help note, an optional error message, and a row with Cancel and
 * Save. Each entry reads its string from its u0.v0_2 state and gets a change callback that is kept
 * in the composer and rebuilt only under the conditions checked inline. Save runs a
 * KnockLimitsUpdater built from the view model, the id, onCancel and all six states, while Cancel
 * runs onCancel directly.
 */
package app.dashboard;

import layout.FillElement;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReportDetailContent implements Function2 {
    public final Palette palette;
    /**
     * Each u0.v0_2 field is read through getValue(). As the casts below require, lowest, highest,
     * amber, red and message must hold Strings, and alarmsOnFall must hold a Boolean.
     */
    public final u0.v0_2 lowest;
    public final u0.v0_2 highest;
    public final u0.v0_2 amber;
    public final u0.v0_2 red;
    public final u0.v0_2 alarmsOnFall;
    public final u0.v0_2 message;
    /**
     * Run directly by the Cancel text and also handed to KnockLimitsUpdater for the Save path.
     */
    public final Function0 onCancel;
    public final CarViewModel viewModel;
    /**
     * Passed with viewModel to KnockLimitsUpdater; composer.f(id) is one of the checks that decide
     * whether the save callback is rebuilt.
     */
    public final int id;

    public ReportDetailContent(Palette palette, u0.v0_2 lowest, u0.v0_2 highest, u0.v0_2 amber, u0.v0_2 red,
            u0.v0_2 alarmsOnFall, u0.v0_2 message, Function0 onCancel, CarViewModel viewModel, int id) {
        this.palette = palette;
        this.lowest = lowest;
        this.highest = highest;
        this.amber = amber;
        this.red = red;
        this.alarmsOnFall = alarmsOnFall;
        this.message = message;
        this.onCancel = onCancel;
        this.viewModel = viewModel;
        this.id = id;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        u0.o_2 composer = (u0.o_2) composerArg;
        // When changedArg masked with 3 equals 2 and composer.y() is true, only composer.O() runs
        // and no part of the card is emitted.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
            composer.O();
        } else {
            FillElement fillMaxWidth = androidx.compose.foundation.layout.d_2.a;
            // The same 16 is passed both to k0.e_2.a and to the layout a_2.g call that wraps the
            // surface background.
            float padding = 16;
            g1.p_2 clipped = androidx.glance.appwidget.protobuf.b1_2.A(fillMaxWidth, k0.e_2.a(padding));
            Palette palette = this.palette;
            g1.p_2 cardModifier = androidx.compose.foundation.layout.a_2.g(
                    androidx.compose.foundation.a_2.b(clipped, palette.surface, n1.m_2.a), padding);
            e0.i0_2 arrangement = e0.h_2.a;
            float spacing = 10;
            // The same 10 is wrapped in a new e0.e_2 again for the button row at the end.
            e0.t_2 column = e0.r_2.a(new e0.e_2(spacing), g1.c_2.r, composer, 6);
            int hash = composer.P;
            u0.g1_2 locals = composer.n();
            g1.p_2 materialized = g1.a_2.c(cardModifier, composer);
            // The constructor and the setMeasurePolicy, setLocals, setHash and setModifier objects
            // fetched here are reused by the inner row and the button row, and both repeat this
            // same sequence of X, then m or h0, then the setters.
            d2.f_2.a.getClass();
            d2.d_2 constructor = d2.e_2.b;
            composer.X();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.h0();
            }
            d2.c_2 setMeasurePolicy = d2.e_2.f;
            u0.c_2.t(setMeasurePolicy, column, composer);
            d2.c_2 setLocals = d2.e_2.e;
            u0.c_2.t(setLocals, locals, composer);
            d2.c_2 setHash = d2.e_2.g;
            // The hash setter is applied only when composer.O is set or composer.I() does not
            // equal hash; when the stored value already equals hash, it is skipped.
            if (composer.O || !Intrinsics.areEqual(composer.I(), hash)) {
                z.g_2.c(hash, composer, hash, setHash);
            }
            d2.c_2 setModifier = d2.e_2.d;
            u0.c_2.t(setModifier, materialized, composer);
            long headerColor = palette.textSecondary;
            long headerSize = androidx.glance.appwidget.protobuf.b1_2.M(10);
            s2.l_2 weight = s2.l_2.l;
            r0.r1_2.a("RANGE AND THRESHOLDS", null, headerColor, headerSize, weight, null,
                    androidx.glance.appwidget.protobuf.b1_2.L(1.6), null, 0L, 0, false, 0, 0, null, composer,
                    12782598, 0, 130898);
            u0.v0_2 lowest = this.lowest;
            String lowestValue = (String) lowest.getValue();
            // Each entry's callback follows one pattern. A new ModeCallback is built and stored
            // with composer.e0 only when composer.h(state) is true or composer.I() returns the
            // u0.l_2.a marker; otherwise the object from composer.I() is reused.
            composer.T(5004770);
            boolean lowestChanged = composer.h(lowest);
            Object lowestCallback = composer.I();
            u0.r0_2 emptyMarker = u0.l_2.a;
            if (lowestChanged || lowestCallback == emptyMarker) {
                // The first ModeCallback argument differs per entry: 4 for lowest, 5 for highest,
                // 6 for amber, 7 for red and 8 for alarmsOnFall, each paired with its own state.
                lowestCallback = new ModeCallback(4, lowest);
                composer.e0(lowestCallback);
            }
            Function1 onLowestChange = (Function1) lowestCallback;
            composer.q(false);
            androidx.glance.appwidget.protobuf.b1_2.i("Lowest", lowestValue, palette, onLowestChange, composer, 518);
            u0.v0_2 highest = this.highest;
            String highestValue = (String) highest.getValue();
            composer.T(5004770);
            boolean highestChanged = composer.h(highest);
            Object highestCallback = composer.I();
            if (highestChanged || highestCallback == emptyMarker) {
                highestCallback = new ModeCallback(5, highest);
                composer.e0(highestCallback);
            }
            Function1 onHighestChange = (Function1) highestCallback;
            composer.q(false);
            androidx.glance.appwidget.protobuf.b1_2.i("Highest", highestValue, palette, onHighestChange, composer, 518);
            u0.v0_2 amber = this.amber;
            String amberValue = (String) amber.getValue();
            composer.T(5004770);
            boolean amberChanged = composer.h(amber);
            Object amberCallback = composer.I();
            if (amberChanged || amberCallback == emptyMarker) {
                amberCallback = new ModeCallback(6, amber);
                composer.e0(amberCallback);
            }
            Function1 onAmberChange = (Function1) amberCallback;
            composer.q(false);
            androidx.glance.appwidget.protobuf.b1_2.i("Amber at", amberValue, palette, onAmberChange, composer, 518);
            u0.v0_2 red = this.red;
            String redValue = (String) red.getValue();
            composer.T(5004770);
            boolean redChanged = composer.h(red);
            Object redCallback = composer.I();
            if (redChanged || redCallback == emptyMarker) {
                redCallback = new ModeCallback(7, red);
                composer.e0(redCallback);
            }
            Function1 onRedChange = (Function1) redCallback;
            composer.q(false);
            androidx.glance.appwidget.protobuf.b1_2.i("Red at", redValue, palette, onRedChange, composer, 518);
            g1.g_2 centerVertically = g1.c_2.p;
            // This row holds the falls label and the alarmsOnFall control. The q(true) right after
            // the control pairs with this row's X() call, so the help note and the message follow
            // outside the row.
            e0.y0_2 row = e0.w0_2.a(e0.h_2.a, centerVertically, composer, 48);
            int rowHash = composer.P;
            u0.g1_2 rowLocals = composer.n();
            g1.m_2 emptyModifier = g1.m_2.a;
            g1.p_2 rowModifier = g1.a_2.c(emptyModifier, composer);
            composer.X();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.h0();
            }
            u0.c_2.t(setMeasurePolicy, row, composer);
            u0.c_2.t(setLocals, rowLocals, composer);
            if (composer.O || !Intrinsics.areEqual(composer.I(), rowHash)) {
                z.g_2.c(rowHash, composer, rowHash, setHash);
            }
            u0.c_2.t(setModifier, rowModifier, composer);
            long labelColor = palette.textPrimary;
            long labelSize = androidx.glance.appwidget.protobuf.b1_2.M(13);
            // The label's modifier is e0.j0_2.a(), the same call that supplies the base modifier
            // for both buttons.
            r0.r1_2.a("Alarms when it FALLS", e0.j0_2.a(), labelColor, labelSize, null, null, 0L, null, 0L, 0, false,
                    0, 0, null, composer, 3078, 0, 131056);
            u0.v0_2 alarmsOnFall = this.alarmsOnFall;
            // The cast unboxes the state value, so alarmsOnFall must hold a non-null Boolean.
            boolean checked = (Boolean) alarmsOnFall.getValue();
            composer.T(5004770);
            boolean fallChanged = composer.h(alarmsOnFall);
            Object fallCallback = composer.I();
            if (fallChanged || fallCallback == emptyMarker) {
                fallCallback = new ModeCallback(8, alarmsOnFall);
                composer.e0(fallCallback);
            }
            Function1 onCheckedChange = (Function1) fallCallback;
            composer.q(false);
            androidx.compose.material3.a_2.a(checked, onCheckedChange, null, false, null, composer, 0, 124);
            composer.q(true);
            r0.r1_2.a("Some values alarm by dropping rather than rising \u2014 DAM is perfect at 1.0000 and any fall matters. Leave amber or red empty for no threshold at all.",
                    null, palette.textMuted, androidx.glance.appwidget.protobuf.b1_2.L(10.5), null, null, 0L, null, 0L,
                    0, false, 0, 0, null, composer, 3072, 0, 131058);
            composer.T(-81893596);
            u0.v0_2 message = this.message;
            // The message line is only shown while it has text.
            if (((String) message.getValue()).length() > 0) {
                r0.r1_2.a((String) message.getValue(), null, palette.error,
                        androidx.glance.appwidget.protobuf.b1_2.M(12), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 3072, 0, 131058);
            }
            composer.q(false);
            // This row uses g1.c_2.o, where the column used g1.c_2.r. The first of the last two
            // q(true) calls ends this row, and the second ends the column.
            e0.y0_2 buttonRow = e0.w0_2.a(new e0.e_2(spacing), g1.c_2.o, composer, 6);
            int buttonHash = composer.P;
            u0.g1_2 buttonLocals = composer.n();
            g1.p_2 buttonRowModifier = g1.a_2.c(emptyModifier, composer);
            composer.X();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.h0();
            }
            u0.c_2.t(setMeasurePolicy, buttonRow, composer);
            u0.c_2.t(setLocals, buttonLocals, composer);
            if (composer.O || !Intrinsics.areEqual(composer.I(), buttonHash)) {
                z.g_2.c(buttonHash, composer, buttonHash, setHash);
            }
            u0.c_2.t(setModifier, buttonRowModifier, composer);
            long cancelColor = palette.textSecondary;
            long cancelSize = androidx.glance.appwidget.protobuf.b1_2.M(15);
            g1.p_2 cancelBase = e0.j0_2.a();
            Function0 onCancel = this.onCancel;
            // Cancel needs no kept wrapper: onCancel is a constructor field, so it is passed
            // straight to a_2.c.
            g1.p_2 cancelClickable = androidx.compose.foundation.a_2.c(cancelBase, false, null, onCancel, 7);
            float buttonPadding = 12;
            r0.r1_2.a("Cancel", androidx.compose.foundation.layout.a_2.g(cancelClickable, buttonPadding), cancelColor,
                    cancelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131056);
            long saveColor = palette.accent;
            long saveSize = androidx.glance.appwidget.protobuf.b1_2.M(15);
            g1.p_2 saveBase = e0.j0_2.a();
            composer.T(-1224400529);
            // The save callback is rebuilt when any composer.h, composer.j or composer.f check on
            // the six states, viewModel, id or onCancel is true, or when the slot holds u0.l_2.a.
            // Using | instead of || makes every check run each time.
            boolean statesChanged = composer.h(message) | composer.h(lowest) | composer.h(highest) | composer.h(red)
                    | composer.h(amber) | composer.h(alarmsOnFall);
            CarViewModel viewModel = this.viewModel;
            boolean modelChanged = statesChanged | composer.j(viewModel);
            int id = this.id;
            boolean idChanged = modelChanged | composer.f(id);
            boolean anyChanged = composer.h(onCancel) | idChanged;
            Object saveCallback = composer.I();
            if (anyChanged || saveCallback == emptyMarker) {
                // red is passed before amber here, unlike the field order, and KnockLimitsUpdater
                // receives the states in this order.
                saveCallback = new KnockLimitsUpdater(viewModel, id, onCancel, lowest, highest, red, amber,
                        alarmsOnFall, message);
                composer.e0(saveCallback);
            }
            Function0 onSave = (Function0) saveCallback;
            composer.q(false);
            r0.r1_2.a("Save",
                    androidx.compose.foundation.layout.a_2.g(
                            androidx.compose.foundation.a_2.c(saveBase, false, null, onSave, 7), buttonPadding),
                    saveColor, saveSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0,
                    131024);
            composer.q(true);
            composer.q(true);
        }
        return Unit.INSTANCE;
    }
}
