/*
 * Builds a BLE scanning card from a BleScanner, a Palette and a Context, in one of two forms
 * chosen by kind. Kind 0 passes the text LOOK, a scan button and a record button. While the
 * scanner is logging it adds four marker buttons, plus a notice when no device has been heard. It
 * then shows the log file name with a Send label wired to a ShareFileAction once recording has
 * stopped, the status message when non-empty, and a fixed notice. Any other kind hands a new kind
 * 0 ScanPanel to CardComponentsKt.PaletteBadge. Labels and visibility come from scanner state read
 * on each invoke.
 */
package app.dashboard;

import static androidx.glance.appwidget.protobuf.b1_2.L;
import static androidx.glance.appwidget.protobuf.b1_2.M;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.io.File;

import app.ui.CardComponentsKt;
import app.gauge.compose.ComposeHelpers;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ScanPanel implements Function3 {
    /**
     * Selects the branch in invoke: 0 builds the card body, and any other value wraps a kind 0
     * panel built from the same three fields.
     */
    public final int kind;
    public final Palette palette;
    /**
     * Every condition in the card reads this scanner: isScanning, isLogging, heardDevices, logFile
     * and statusMessage. It is also captured by the BleLogTask and ActionRunnable callbacks.
     */
    public final BleScanner bleScanner;
    /**
     * Used only together with the log file, to build the ShareFileAction behind Send.
     */
    public final Context context;

    public ScanPanel(Palette palette,BleScanner bleScanner,Context context,int kind) {
        this.kind = kind;
        this.palette = palette;
        this.bleScanner = bleScanner;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scopeArg,Object composerArg,Object changedArg) {
        final Object unit = Unit.INSTANCE;
        final Context context = this.context;
        final BleScanner bleScanner = this.bleScanner;
        switch (this.kind) {
            case 0:
                // The three arguments are cast in order, so a different runtime type throws
                // ClassCastException before any check runs.
                e0.u_2 boxScope = (e0.u_2) scopeArg;
                u0.o_2 composer = (u0.o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                u0.d1_2 liveValue = bleScanner.statusMessage;
                // Throws NullPointerException when the scope is null, although this branch uses
                // the scope for nothing else.
                Intrinsics.checkNotNullParameter(boxScope,"$this$Card");
                // Skip when nothing changed since the last composition
                if ((changed & 17) == 16 && composer.y()) {
                    // Reached only when changed & 17 equals 16 and composer.y() is true, for
                    // example changed 16 or 48; changed 1 or 17 always takes the else branch.
                    composer.O();
                } else {
                    r0.r1_2.a("LOOK",null,this.palette.primary,M(10),s2.l_2.l,null,L(1.6),null,0L,0,false,0,0,null,composer,12782598,0,130898);
                    e0.i0_2 defaultArrangement = e0.h_2.a;
                    e0.e_2 spacingArrangement = new e0.e_2(8);
                    g1.g_2 verticalAlignment = g1.c_2.o;
                    // spacingArrangement (8) and verticalAlignment feed e0.w0_2.a; the logging
                    // group below reuses verticalAlignment with spacing 6 instead.
                    e0.y0_2 measureColumn = e0.w0_2.a(spacingArrangement,verticalAlignment,composer,6);
                    int currentCompositeKeyHash = composer.P;
                    u0.g1_2 compositionContext = composer.n();
                    g1.m_2 modifierCompanion = g1.m_2.a;
                    final g1.p_2 materialized = g1.a_2.c(modifierCompanion,composer);
                    d2.f_2.a.getClass();
                    final d2.d_2 applier = d2.e_2.b;
                    composer.X();
                    // When composer.O is true, m(applier) runs and the key step below runs
                    // regardless of the comparison. Otherwise h0() runs, and the key step runs
                    // only when I() differs from the captured hash.
                    if (composer.O) {
                        composer.m(applier);
                    } else {
                        composer.h0();
                    }
                    // These d2.e_2 values are held in locals because the logging group repeats the
                    // same u0.c_2.t sequence with them.
                    final d2.c_2 setMeasurePolicy = d2.e_2.f;
                    u0.c_2.t(setMeasurePolicy,measureColumn,composer);
                    final d2.c_2 setCompositionContext = d2.e_2.e;
                    u0.c_2.t(setCompositionContext,compositionContext,composer);
                    final d2.c_2 setCompositeKey = d2.e_2.g;
                    if (composer.O || !Intrinsics.areEqual(composer.I(),currentCompositeKeyHash)) {
                        z.g_2.c(currentCompositeKeyHash,composer,currentCompositeKeyHash,setCompositeKey);
                    }
                    final d2.c_2 setModifier = d2.e_2.d;
                    u0.c_2.t(setModifier,materialized,composer);
                    // The label follows isScanning() at composition time: true gives Stop scanning
                    // and false gives Scan for devices. The kind 0 BleLogTask behind the button is
                    // the same in both states.
                    final String scanLabel = bleScanner.isScanning() ? "Stop scanning" : "Scan for devices";
                    g1.p_2 scanModifier = e0.j0_2.a();
                    // Between T(5004770) and q(false), a BleLogTask is built only when
                    // composer.j(bleScanner) is true or I() returns u0.l_2.a, and is then stored
                    // with e0. Otherwise the instance from I() is reused.
                    composer.T(5004770);
                    boolean changedInstance = composer.j(bleScanner);
                    Object remembered = composer.I();
                    if (changedInstance || remembered == u0.l_2.a) {
                        remembered = new BleLogTask(bleScanner,0);
                        composer.e0(remembered);
                    }
                    composer.q(false);
                    ComposeHelpers.ActionButton(scanLabel,this.palette,scanModifier,false,(Function0) remembered,composer,64,8);
                    // The second button mirrors the first: its label is driven by isLogging(), and
                    // a kind 1 BleLogTask is kept under the same rebuild test.
                    String recordLabel = bleScanner.isLogging() ? "Stop recording" : "Record everything";
                    g1.p_2 recordModifier = e0.j0_2.a();
                    composer.T(5004770);
                    boolean changedInstance2 = composer.j(bleScanner);
                    Object remembered2 = composer.I();
                    if (changedInstance2 || remembered2 == u0.l_2.a) {
                        remembered2 = new BleLogTask(bleScanner,1);
                        composer.e0(remembered2);
                    }
                    composer.q(false);
                    ComposeHelpers.ActionButton(recordLabel,this.palette,recordModifier,false,(Function0) remembered2,composer,64,8);
                    composer.q(true);
                    composer.T(412760044);
                    // The q(false) after this if runs on both paths, so T(412760044) is closed
                    // whether or not the scanner is logging.
                    if (bleScanner.isLogging()) {
                        e0.y0_2 measureColumn2 = e0.w0_2.a(new e0.e_2(6),verticalAlignment,composer,6);
                        int currentCompositeKeyHash2 = composer.P;
                        u0.g1_2 compositionContext2 = composer.n();
                        final g1.p_2 materialized2 = g1.a_2.c(modifierCompanion,composer);
                        composer.X();
                        if (composer.O) {
                            composer.m(applier);
                        } else {
                            composer.h0();
                        }
                        u0.c_2.t(setMeasurePolicy,measureColumn2,composer);
                        u0.c_2.t(setCompositionContext,compositionContext2,composer);
                        if (composer.O || !Intrinsics.areEqual(composer.I(),currentCompositeKeyHash2)) {
                            z.g_2.c(currentCompositeKeyHash2,composer,currentCompositeKeyHash2,setCompositeKey);
                        }
                        u0.c_2.t(setModifier,materialized2,composer);
                        composer.T(1910933636);
                        // Four fixed markers get one button each, in list order. The bitwise |
                        // makes both j(bleScanner) and h(marker) run on every pass, and a true
                        // from either rebuilds that marker's kind 5 ActionRunnable.
                        for (String marker : CollectionsKt.listOf(new String[]{"stopped","launch","60mph","end"})) {
                            g1.p_2 markerModifier = e0.j0_2.a();
                            composer.T(-1633490746);
                            boolean changedInstance3 = composer.j(bleScanner) | composer.h(marker);
                            Object remembered3 = composer.I();
                            if (changedInstance3 || remembered3 == u0.l_2.a) {
                                remembered3 = new ActionRunnable(5,bleScanner,marker);
                                composer.e0(remembered3);
                            }
                            composer.q(false);
                            ComposeHelpers.ActionButton(marker,this.palette,markerModifier,false,(Function0) remembered3,composer,64,8);
                        }
                        composer.q(false);
                        composer.q(true);
                        // Passed only while logging with an empty heardDevices; once any device is
                        // recorded the line is dropped.
                        if (bleScanner.heardDevices.isEmpty()) {
                            r0.r1_2.a("Recording, but nothing has been heard yet.",null,this.palette.subtle,M(11),null,null,0L,null,0L,0,false,0,0,null,composer,3078,0,131058);
                        }
                    }
                    composer.q(false);
                    // logFile is read outside the logging block, so the file row appears whenever
                    // the value is non-null, whether or not the scanner is logging.
                    File file = (File)bleScanner.logFile.getValue();
                    composer.T(412779160);
                    if (file != null) {
                        e0.y0_2 measureRow = e0.w0_2.a(e0.h_2.a,g1.c_2.p,composer,48);
                        int currentCompositeKeyHash3 = composer.P;
                        u0.g1_2 compositionContext3 = composer.n();
                        final g1.p_2 materialized3 = g1.a_2.c(modifierCompanion,composer);
                        d2.f_2.a.getClass();
                        d2.d_2 applier2 = d2.e_2.b;
                        composer.X();
                        if (composer.O) {
                            composer.m(applier2);
                        } else {
                            composer.h0();
                        }
                        u0.c_2.t(d2.e_2.f,measureRow,composer);
                        u0.c_2.t(d2.e_2.e,compositionContext3,composer);
                        d2.c_2 setCompositeKey2 = d2.e_2.g;
                        if (composer.O || !Intrinsics.areEqual(composer.I(),currentCompositeKeyHash3)) {
                            z.g_2.c(currentCompositeKeyHash3,composer,currentCompositeKeyHash3,setCompositeKey2);
                        }
                        u0.c_2.t(d2.e_2.d,materialized3,composer);
                        String fileName = file.getName();
                        Intrinsics.checkNotNullExpressionValue(fileName,"getName(...)");
                        long nameColor = this.palette.style("mint").color;
                        long nameSize = M(11);
                        // This compares the constant 1.0f with zero, so f0.a_2.a is never reached
                        // here.
                        if (!(1.0f > 0.0)) {
                            f0.a_2.a("invalid weight; must be greater than zero");
                        }
                        // LayoutWeightElement(1.0f, true) gives the name weight 1 with fill, so it
                        // takes the space left before Send.
                        r0.r1_2.a(fileName,new LayoutWeightElement(1.0f,true),nameColor,nameSize,null,s2.q.c,0L,null,0L,0,false,0,0,null,composer,3072,0,130992);
                        composer.T(376090285);
                        // Send is offered only when logging has stopped and the file exists.
                        // During recording, or after the file is deleted, only the name is passed.
                        if (!bleScanner.isLogging() && file.exists()) {
                            long sendColor = this.palette.button;
                            long sendSize = M(12);
                            composer.T(-1633490746);
                            // Non-short-circuit | again: both j(context) and j(file) run, and a
                            // change to either rebuilds the kind 0 ShareFileAction.
                            boolean changedInstance4 = composer.j(context) | composer.j(file);
                            Object remembered4 = composer.I();
                            if (changedInstance4 || remembered4 == u0.l_2.a) {
                                remembered4 = new ShareFileAction(context,file,0);
                                composer.e0(remembered4);
                            }
                            composer.q(false);
                            r0.r1_2.a("Send",androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.c(modifierCompanion,false,null,(Function0) remembered4,7),6),sendColor,sendSize,null,null,0L,null,0L,0,false,0,0,null,composer,3078,0,131056);
                        }
                        composer.q(false);
                        composer.q(true);
                    }
                    composer.q(false);
                    composer.T(412803397);
                    // The value is read twice, once for the check and once for the text. The
                    // String cast lets null through, so a null value throws NullPointerException
                    // at length().
                    if (((String)liveValue.getValue()).length() > 0) {
                        r0.r1_2.a((String)liveValue.getValue(),null,this.palette.primary,L(11.5),null,null,0L,null,0L,0,false,0,0,null,composer,3072,0,131058);
                    }
                    composer.q(false);
                    r0.r1_2.a("Read only — it scans, connects and listens, and never writes to the device beyond asking to be told when something changes. Scanning keeps every report, because the whole question is whether a device's advertisement changes over time.",null,this.palette.secondary,L(10.5),null,null,0L,null,0L,0,false,0,0,null,composer,3072,0,131058);
                }
                return unit;
            default:
                g0.c_2 lazyItemScope = (g0.c_2)scopeArg;
                u0.o_2 itemComposer = (u0.o_2)composerArg;
                int itemChanged = ((Number)changedArg).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope,"$this$item");
                if ((itemChanged & 17) == 16 && itemComposer.y()) {
                    itemComposer.O();
                } else {
                    // A new kind 0 ScanPanel sharing this palette, scanner and context goes
                    // through c1.e_2.e, so both forms produce the same body.
                    CardComponentsKt.PaletteBadge(this.palette,null,c1.e_2.e(-1523591168,new ScanPanel(this.palette,bleScanner,context,0),itemComposer),itemComposer,392,2);
                }
                return unit;
         }
    }
}
