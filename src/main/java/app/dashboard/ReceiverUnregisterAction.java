/*
 * Unregisters a permission receiver from the host's app when invoked with a completion cause,
 * which is ignored.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReceiverUnregisterAction implements Function1 {

    public final UsbObdAdapter host;

    public final PermissionReceiver receiver;

    public ReceiverUnregisterAction(UsbObdAdapter host, PermissionReceiver receiver) {
        this.host = host;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object causeArg) {
        Throwable cause = (Throwable) causeArg;
        // Any throwable from unregistering is caught and handed to toFailureResult, whose result
        // is dropped, so it never propagates to the caller.
        try {
            this.host.app.unregisterReceiver(this.receiver);
        } catch (Throwable th) {
            LapUtilsKt.toFailureResult(th);
        }
        return Unit.INSTANCE;
    }
}
