package app.dashboard;

import com.fenmelix.rpmlive.Native;
import kotlin.Unit;

/**
 * Mode 0 resets knock data for the given command. Any other mode resets the run for command 1 or 2
 * and arms it for every other command.
 */
public final class RunActionTask implements d6.a_2 {
    public final int mode;
    public final int command;
    public final CarViewModel viewModel;

    public RunActionTask(int command, CarViewModel carViewModel, int mode) {
        this.mode = mode;
        this.command = command;
        this.viewModel = carViewModel;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                Native.INSTANCE.knockReset(this.command);
                CarViewModel carViewModel = this.viewModel;
                // The revision is bumped after each native change, in every branch.
                carViewModel.setRevision(carViewModel.revision() + 1);
                return Unit.INSTANCE;
            default:
                int i = this.command;
                CarViewModel carViewModel2 = this.viewModel;
                // The run state is always re-read from native after the reset or arm, never set
                // locally.
                if (i == 1 || i == 2) {
                    carViewModel2.getClass();
                    Native.INSTANCE.runReset(carViewModel2.runHandle);
                    carViewModel2.setRunState(Native.INSTANCE.runState(carViewModel2.runHandle));
                    carViewModel2.setRevision(carViewModel2.revision() + 1);
                } else {
                    carViewModel2.getClass();
                    int i2 = carViewModel2.runHandle;
                    // Arm time is in seconds with millisecond fractions, so 12345 ms becomes
                    // 12.345.
                    Native.INSTANCE.runArm(i2, System.currentTimeMillis() / 1000.0d);
                    carViewModel2.setRunState(Native.INSTANCE.runState(i2));
                    carViewModel2.setRevision(carViewModel2.revision() + 1);
                }
                return Unit.INSTANCE;
        }
    }
}
