/*
 * Click callback that returns the dashboard readouts to a starting state: speed, rpm, fuel and
 * temperature become 0, gear becomes 1, and the view model's snap point list is cleared.
 */
package app.dashboard;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final CarViewModel viewModel;
    public final u0.v0_2 rpm;
    public final u0.v0_2 temperature;
    public final u0.v0_2 speed;
    public final u0.v0_2 gear;
    public final u0.v0_2 fuel;

    public ResetStateAction(CarViewModel viewModel, u0.v0_2 speed, u0.v0_2 rpm,
                            u0.v0_2 fuel, u0.v0_2 temperature, u0.v0_2 gear) {
        this.viewModel = viewModel;
        this.speed = speed;
        this.rpm = rpm;
        this.fuel = fuel;
        this.temperature = temperature;
        this.gear = gear;
    }

    @Override
    public final Object invoke() {
        speed.setValue(Float.valueOf(0.0F));
        rpm.setValue(Float.valueOf(0.0F));
        fuel.setValue(Float.valueOf(0.0F));
        temperature.setValue(Float.valueOf(0.0F));
        gear.setValue(1);

        u0.d1_2 snapPoints = viewModel.snapPoints;
        // An empty list is written only when the current list has items, so a list that is already
        // empty is left alone and its holder is not written again.
        if (!((List) snapPoints.getValue()).isEmpty()) {
            snapPoints.setValue(CollectionsKt.emptyList());
        }
        return Unit.INSTANCE;
    }
}
