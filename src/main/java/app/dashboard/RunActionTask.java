/*
 * Runs one native action for a CarViewModel and then raises its revision by one on every path.
 * Mode 0 calls Native.knockReset with the command. Otherwise, command 1 or 2 calls runReset and
 * any other command calls runArm; both then read runState back into the model.
 */
package app.dashboard;

import com.fenmelix.rpmlive.Native;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunActionTask implements Function0 {
    public final int mode;
    public final int command;
    public final CarViewModel viewModel;

    public RunActionTask(int command, CarViewModel viewModel, int mode) {
        this.mode = mode;
        this.command = command;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Native.INSTANCE.knockReset(this.command);
                CarViewModel viewModel = this.viewModel;
                viewModel.setRevision(viewModel.revision() + 1);
                return Unit.INSTANCE;
            default:
                int command = this.command;
                CarViewModel model = this.viewModel;
                if (command == 1 || command == 2) {
                    model.getClass();
                    Native.INSTANCE.runReset(model.runHandle);
                    model.setRunState(Native.INSTANCE.runState(model.runHandle));
                    model.setRevision(model.revision() + 1);
                } else {
                    model.getClass();
                    int runHandle = model.runHandle;
                    // The arm time is wall-clock seconds with a millisecond fraction; for example,
                    // 1500 ms after the epoch gives 1.5.
                    Native.INSTANCE.runArm(runHandle, System.currentTimeMillis() / 1000.0d);
                    model.setRunState(Native.INSTANCE.runState(runHandle));
                    model.setRevision(model.revision() + 1);
                }
                return Unit.INSTANCE;
        }
    }
}
