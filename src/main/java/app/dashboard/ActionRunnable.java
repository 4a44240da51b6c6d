/*
 * Runs dashboard callbacks that take no argument, using a receiver and an argument fixed at
 * construction, with kind picking the branch on each invoke. Several branches pass one field of
 * the argument (a range label, a tile index, a string or a channel) to a Function1 receiver.
 * Others act on a CarViewModel: toggling a board slot, running a garage action or starting a USB
 * connection. The remaining branches add a numbered mark line to a list, write a mark to the BLE
 * scanner log, or run two actions one after the other.
 */
package app.dashboard;

import app.glance.appwidget.UsbStateLambda;
import com.fenmelix.rpmlive.Native;

import android.hardware.usb.UsbDevice;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** No-argument callbacks for the dashboard screens; {@code kind} selects which one runs. */
public final class ActionRunnable
implements Function0 {
    /**
     * Values 0 to 8 have their own cases; any other value treats receiver and argument as two
     * Function0 actions.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public ActionRunnable(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ((Function1)this.receiver).invoke(((ColorRange)this.argument).startLabel);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Function1)this.receiver).invoke(((DashboardTile)this.argument).index);
                return Unit.INSTANCE;
            }
            case 2: {
                CarViewModel carViewModel = (CarViewModel)this.receiver;
                int index = ((DashboardTile)this.argument).index;
                Native.INSTANCE.boardToggleCarSlot(carViewModel.boardHandle, index);
                // The board lives behind a native handle, so raising the revision is how the
                // change is signalled to anything observing it.
                carViewModel.setBoardRevision(carViewModel.getBoardRevision() + 1);
                return Unit.INSTANCE;
            }
            case 3: {
                ((Function1)this.receiver).invoke((String)this.argument);
                return Unit.INSTANCE;
            }
            case 4: {
                List list = (List)this.receiver;
                u0.v0_2 counter = (u0.v0_2)this.argument;
                // The counter is raised before the line is built, so a counter starting at 0
                // produces "--- MARK 1 ---" as the first mark.
                counter.setValue(((Number)counter.getValue()).intValue() + 1);
                list.add("--- MARK " + ((Number)counter.getValue()).intValue() + " ---");
                return Unit.INSTANCE;
            }
            case 5: {
                BleScanner bleScanner = (BleScanner)this.receiver;
                String label = (String)this.argument;
                Intrinsics.checkNotNullParameter(label, "label");
                bleScanner.writeLogLine("# MARK", label);
                return Unit.INSTANCE;
            }
            case 6: {
                ((CarViewModel)this.receiver).garageAction(1, ((GarageCar)this.argument).id);
                return Unit.INSTANCE;
            }
            case 7: {
                CarViewModel carViewModel = (CarViewModel)this.receiver;
                UsbDevice usbDevice = (UsbDevice)this.argument;
                Intrinsics.checkNotNullParameter(usbDevice, "device");
                // While a connection attempt is already running, a repeated request does nothing.
                // The flag is set before scanning stops so that later requests see it.
                if (carViewModel.isConnecting()) {
                    return Unit.INSTANCE;
                }
                carViewModel.setConnecting(true);
                carViewModel.stopScanning();
                UsbObdAdapter usbObdAdapter = new UsbObdAdapter(carViewModel.getContext());
                // The USB adapter is wrapped in a logging client and stored as the view model's
                // transport before the asynchronous open starts.
                carViewModel.transport = new LoggingBluetoothClient(usbObdAdapter, carViewModel.logger);
                carViewModel.log("connecting over USB");
                carViewModel.setStatus("Opening the cable\u2026");
                // Opening the cable continues asynchronously in a UsbStateLambda of kind 16, which
                // receives the adapter, the device and the view model.
                o6.c0_2.t(androidx.lifecycle.o0_2.g(carViewModel), null, new UsbStateLambda(usbObdAdapter, usbDevice, carViewModel, null, 16), 3);
                return Unit.INSTANCE;
            }
            case 8: {
                ((Function1)this.receiver).invoke(((Channel)this.argument).channel);
                return Unit.INSTANCE;
            }
            default: {
                Function0 action = (Function0)this.receiver;
                Function0 action2 = (Function0)this.argument;
                // The receiver always runs before the argument.
                action.invoke();
                action2.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
