package app.dashboard;

import functions.Function1;
import kotlin.Unit;

/**
 * Cleanup callback. The completion cause it receives is not used.
 */
public final class ReceiverUnregisterAction implements Function1 {

    public final UsbObdAdapter host;

    public final PermissionReceiver receiver;

    public ReceiverUnregisterAction(UsbObdAdapter host, PermissionReceiver receiver) {
        this.host = host;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable cause = (Throwable) obj;
        UsbObdAdapter usbObdAdapter = this.host;
        PermissionReceiver permissionReceiver = this.receiver;
        // Unregistering a receiver that is not registered throws. The error goes to
        // toFailureResult and is dropped, so cleanup always returns.
        try {
            usbObdAdapter.app.unregisterReceiver(permissionReceiver);
        } catch (Throwable th) {
            LapUtilsKt.toFailureResult(th);
        }
        return Unit.INSTANCE;
    }
}
