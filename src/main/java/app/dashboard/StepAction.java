package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Steps a value down or up by 0.5, or stores it in a state holder, depending on {@code condition}. */
public final class StepAction
implements Function0 {
	public final int condition;
	public final double value;
	public final Object target;

	/**
	 * This constructor always sets condition 2, so invoke() stores value into the state.
	 */
	public StepAction(double value, u0.v0_2 state) {
		condition = 2;
		this.value = value;
		target = state;
	}

	@Override
	public final Object invoke() {
		switch (condition) {
			case 0: {
				((CarViewModel) this.target).updateValue(Math.max(0.0, value - 0.5), 1);
				break;
			}
			case 1: {
				((CarViewModel) this.target).updateValue(value + 0.5, 1);
				break;
			}
			default: {
				((u0.v0_2) this.target).setValue(value);
				break;
			}
		}
		return Unit.INSTANCE;
	}

	public StepAction(CarViewModel target, double value, int condition) {
		this.condition = condition;
		this.target = target;
		// A size not set yet (NaN) steps from zero, so the first + gives 0.5.
		this.value = Double.isNaN(value) ? 0.0 : value;
	}
}
