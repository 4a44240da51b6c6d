/*
 * Draws a card with three status rows: the satellite meter, the phone's own satellite speed and
 * the car's speed sensor. The rows are highlighted by the usingMeter, usingPhone and usingCar
 * flags. Row texts are read on each call from BleManager, FusionTracker and CarViewModel. The
 * first two rows get buttons whose labels follow the enabled or active state. A hint line is added
 * when the meter is enabled but not yet connected.
 */
package app.dashboard;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SensorStatusCard implements Function3 {
    public final CarViewModel viewModel;
    public final boolean usingMeter;
    public final Palette palette;
    public final Context context;
    public final boolean usingPhone;
    public final boolean usingCar;

    public SensorStatusCard(CarViewModel viewModel, boolean usingMeter, Palette palette, Context context, boolean usingPhone, boolean usingCar) {
        this.viewModel = viewModel;
        this.usingMeter = usingMeter;
        this.palette = palette;
        this.context = context;
        this.usingPhone = usingPhone;
        this.usingCar = usingCar;
    }

    @Override // Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        String text;
        e0.u_2 boxScope = (e0.u_2) scopeArg;
        u0.o_2 composer = (u0.o_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(boxScope, "$this$Card");
        // When (changed & 17) == 16 and composer.y() returns true, composer.O() is called and no
        // row is drawn.
        if ((changed & 17) == 16 && composer.y()) {
            composer.O();
        } else {
            CarViewModel viewModel = this.viewModel;
            BleManager bleManager = viewModel.meter;
            FusionTracker fusionTracker = viewModel.fusion;
            String otherText = (String) bleManager.statusState.getValue();
            if (bleManager.enabled) {
                text = "DISCONNECT";
            } else {
                text = "FIND";
            }
            // A new MeterAction is built only when composer.j reports a change for viewModel or
            // context, or when I() returns u0.l_2.a; otherwise the object returned by I() is
            // reused.
            composer.T(-1633490746);
            boolean changedInstance = composer.j(this.viewModel) | composer.j(this.context);
            Object remembered = composer.I();
            if (changedInstance || remembered == u0.l_2.a) {
                remembered = new MeterAction(this.viewModel, this.context, 3);
                composer.e0(remembered);
            }
            Function0 action = (Function0) remembered;
            composer.q(false);
            RunUi.statusRow("Satellite meter", otherText, this.usingMeter, this.palette, text, action, composer, 4102);
            boolean isActive = fusionTracker.isActive();
            u0.d1_2 liveValue = fusionTracker.speed;
            // While fusion is active the row shows the speed formatted by b1_2.J with " mph"
            // appended, or "Waiting for a fix" while the speed is NaN; an inactive tracker shows
            // "Off".
            if (isActive) {
                if (Double.isNaN(((Number) liveValue.getValue()).doubleValue())) {
                    text = "Waiting for a fix";
                } else {
                    text = androidx.glance.appwidget.protobuf.b1_2.J(((Number) liveValue.getValue()).doubleValue(), 0).concat(" mph");
                }
            } else {
                text = "Off";
            }
            // otherText held the meter status, which was already handed over above. From here it is
            // reused for the satellites button label.
            if (fusionTracker.isActive()) {
                otherText = "STOP";
            } else {
                otherText = "USE";
            }
            composer.T(5004770);
            boolean changedInstance2 = composer.j(this.viewModel);
            Object remembered2 = composer.I();
            if (changedInstance2 || remembered2 == u0.l_2.a) {
                remembered2 = new DashboardActions(this.viewModel, 22);
                composer.e0(remembered2);
            }
            Function0 action2 = (Function0) remembered2;
            composer.q(false);
            RunUi.statusRow("This phone's satellites", text, this.usingPhone, this.palette, otherText, action2, composer, 4102);
            if (this.viewModel.isConnected()) {
                text = "Connected";
            } else {
                text = "Not connected";
            }
            // This action is built only when I() returns u0.l_2.a, with no instance check, and the
            // row gets null instead of a button label.
            composer.T(1849434622);
            Object remembered3 = composer.I();
            if (remembered3 == u0.l_2.a) {
                remembered3 = new AppearanceDefaults(4);
                composer.e0(remembered3);
            }
            Function0 action3 = (Function0) remembered3;
            composer.q(false);
            RunUi.statusRow("The car's speed sensor", text, this.usingCar, this.palette, null, action3, composer, 225286);
            // The hint shows only while enabled is true and getConnected() is false.
            if (bleManager.enabled && !bleManager.getConnected()) {
                r0.r1_2.a("Switch the meter on first — it only advertises while it is awake, and its first fix of the day takes a moment.", null, this.palette.textSecondary, androidx.glance.appwidget.protobuf.b1_2.L(10.5), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            }
        }
        return Unit.INSTANCE;
    }
}
