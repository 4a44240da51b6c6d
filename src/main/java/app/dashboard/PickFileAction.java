package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PickFileAction implements Function0 {
    public final int kind;
    public final d.f_2 launcher;

    public PickFileAction(d.f_2 launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 launch with the same argument. Any other kind accepts every file type.
        switch (kind) {
            case 0:
                launcher.e0(u.a_2.v());
                break;
            case 1:
                launcher.e0(u.a_2.v());
                break;
            default:
                launcher.e0("*/*");
                break;
        }
        return Unit.INSTANCE;
    }
}
