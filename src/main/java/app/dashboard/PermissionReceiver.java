/*
 * Acts as a one-shot broadcast receiver that passes a permission result to a suspended call. On
 * the matching action it unregisters itself from the adapter's app context and resumes the
 * continuation with the granted flag.
 */
package app.dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import coroutines.Incomplete;
import coroutines.ResumableCall;
import kotlin.jvm.internal.Intrinsics;


/** Waits for the permission broadcast, unregisters itself and resumes the waiting call with the result. */
public final class PermissionReceiver extends BroadcastReceiver {

    public final String action;

    public final ResumableCall continuation;

    public final UsbObdAdapter adapter;

    public PermissionReceiver(String action, ResumableCall continuation, UsbObdAdapter adapter) {
        this.action = action;
        this.continuation = continuation;
        this.adapter = adapter;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "c");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Broadcasts with any other action are ignored and leave the receiver registered.
        if (Intrinsics.areEqual(intent.getAction(), this.action)) {
            UsbObdAdapter adapter = this.adapter;
            try {
                // Wrapped in try so that a failure to unregister still lets the continuation
                // resume.
                adapter.app.unregisterReceiver(this);
            } catch (Throwable th) {
                ResultUtils.failure(th);
            }
            ResumableCall continuation = this.continuation;
            continuation.getClass();
            // resume only while the call is still waiting
            if (ResumableCall.STATE.get(continuation) instanceof Incomplete) {
                // A missing "permission" extra counts as denied, since the default is false.
                continuation.resume(intent.getBooleanExtra("permission", false));
            }
        }
    }
}
