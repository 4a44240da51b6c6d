package app.dashboard;

import android.content.Context;
import kotlin.Unit;

/**
 * Kind 0 starts a BLE scan. Any other kind either stops the running session or leaves the screen.
 */
public final class CloseAction implements d6.a_2 {
    public final int kind;
    public final boolean active;
    public final CarViewModel viewModel;
    public final Object target;

    public CloseAction(boolean active,CarViewModel viewModel,Object target,int kind) {
        this.kind = kind;
        this.active = active;
        this.viewModel = viewModel;
        this.target = target;
    }

    @Override  // d6.a_2
    public final Object a() {
        switch (this.kind) {
            case 0:
                Context context = (Context)this.target;
                // The scan starts only when active and not already scanning, so a repeated call
                // does not restart it.
                if (this.active && !this.viewModel.isBleScanning()) {
                    this.viewModel.startBleScan(context);
                }
                return Unit.INSTANCE;
            default:
                d6.c_2 openScreen = (d6.c_2)this.target;
                boolean active = this.active;
                CarViewModel viewModel = this.viewModel;
                if (active) {
                    viewModel.stop();
                } else if (((r5.h_2)viewModel.lastAdapter.getValue()) == null || !viewModel.tryReconnect()) {
                    openScreen.f(Screen.HOME);
                }
                return Unit.INSTANCE;
         }
    }
}
