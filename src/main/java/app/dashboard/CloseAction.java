/*
 * Runs one of two actions on a CarViewModel, chosen by kind. Kind 0 starts a BLE scan for a
 * Context target when active and no scan is running. Any other kind stops the model when active,
 * or else tries to reconnect and falls back to opening HOME.
 */
package app.dashboard;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CloseAction implements Function0 {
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

    @Override  // Function0
    public final Object invoke() {
        // Kind 0 casts target to Context and any other value casts it to Function1, so a
        // mismatched target throws ClassCastException.
        switch (this.kind) {
            case 0:
                Context context = (Context)this.target;
                if (this.active && !this.viewModel.isBleScanning()) {
                    this.viewModel.startBleScan(context);
                }
                return Unit.INSTANCE;
            default:
                Function1 openScreen = (Function1)this.target;
                boolean active = this.active;
                CarViewModel viewModel = this.viewModel;
                if (active) {
                    viewModel.stop();
                } else if (((r5.h_2)viewModel.lastAdapter.getValue()) == null || !viewModel.tryReconnect()) {
                    openScreen.invoke(Screen.HOME);
                }
                return Unit.INSTANCE;
         }
    }
}
