package app.dashboard;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Status card for three speed sources: the meter, this phone's satellites and the car's speed
 * sensor. Each row gets a status line, an enabled flag and an action.
 */
public final class SensorStatusCard implements d6.f_2 {
    public final CarViewModel viewModel;
    public final boolean meterEnabled;
    public final Palette style;
    public final Context context;
    public final boolean showSatellites;
    public final boolean showSpeed;

    public SensorStatusCard(CarViewModel carViewModel, boolean z, Palette palette, Context context, boolean z2, boolean z3) {
        this.viewModel = carViewModel;
        this.meterEnabled = z;
        this.style = palette;
        this.context = context;
        this.showSatellites = z2;
        this.showSpeed = z3;
    }

    @Override // d6.f_2
    public final Object d(Object obj, Object obj2, Object obj3) {
        String str;
        e0.u_2 boxScope = (e0.u_2) obj;
        u0.o_2 composer = (u0.o_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(boxScope, "$this$Card");
        if ((intValue & 17) == 16 && composer.y()) {
            composer.O();
        } else {
            CarViewModel carViewModel = this.viewModel;
            BleManager bleManager = carViewModel.meter;
            FusionTracker fusionTracker = carViewModel.fusion;
            String str2 = (String) bleManager.statusState.getValue();
            // The label depends on isActive, not isConnected. A meter that is still connecting
            // already offers DISCONNECT.
            if (bleManager.enabled) {
                str = "DISCONNECT";
            } else {
                str = "FIND";
            }
            u0.o_2 composer2 = composer;
            // The action is rebuilt only when viewModel or context changes, or when the cached
            // slot equals u0.l_2.a. Otherwise the same instance is reused across recompositions.
            composer2.T(-1633490746);
            boolean j = composer2.j(this.viewModel) | composer2.j(this.context);
            Object I = composer2.I();
            if (j || I == u0.l_2.a) {
                I = new MeterAction(this.viewModel, this.context, 3);
                composer2.e0(I);
            }
            d6.a_2 action = (d6.a_2) I;
            composer2.q(false);
            RunUi.statusRow("Satellite meter", str2, this.meterEnabled, this.style, str, action, composer2, 4102);
            boolean isActive = fusionTracker.isActive();
            u0.d1_2 liveValue = fusionTracker.speed;
            if (isActive) {
                // NaN speed means the tracker is running but has no fix yet. A real number is
                // formatted and given a mph suffix.
                if (Double.isNaN(((Number) liveValue.getValue()).doubleValue())) {
                    str = "Waiting for a fix";
                } else {
                    str = androidx.glance.appwidget.protobuf.b1_2.J(((Number) liveValue.getValue()).doubleValue(), 0).concat(" mph");
                }
            } else {
                str = "Off";
            }
            // str2 held the meter status, which was already handed over above. From here it is
            // reused for the satellites button label.
            if (fusionTracker.isActive()) {
                str2 = "STOP";
            } else {
                str2 = "USE";
            }
            composer2.T(5004770);
            boolean j2 = composer2.j(this.viewModel);
            Object I2 = composer2.I();
            if (j2 || I2 == u0.l_2.a) {
                I2 = new DashboardActions(this.viewModel, 22);
                composer2.e0(I2);
            }
            d6.a_2 action2 = (d6.a_2) I2;
            composer2.q(false);
            RunUi.statusRow("This phone's satellites", str, this.showSatellites, this.style, str2, action2, composer2, 4102);
            CarViewModel carViewModel2 = this.viewModel;
            if (carViewModel2.isConnected()) {
                str = "Connected";
            } else {
                str = "Not connected";
            }
            composer2.T(1849434622);
            Object I3 = composer2.I();
            // Keyed on nothing, so the action is created once and kept for the life of this call
            // site.
            if (I3 == u0.l_2.a) {
                I3 = new AppearanceDefaults(4);
                composer2.e0(I3);
            }
            d6.a_2 action3 = (d6.a_2) I3;
            composer2.q(false);
            // A null button label is passed because this row has no action of its own.
            RunUi.statusRow("The car's speed sensor", str, this.showSpeed, this.style, null, action3, composer2, 225286);
            // The hint shows only while the meter is active but not yet connected.
            if (bleManager.enabled && !bleManager.getConnected()) {
                r0.r1_2.a("Switch the meter on first — it only advertises while it is awake, and its first fix of the day takes a moment.", null, this.style.textSecondary, androidx.glance.appwidget.protobuf.b1_2.L(10.5), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3072, 0, 131058);
            }
        }
        return Unit.INSTANCE;
    }
}
