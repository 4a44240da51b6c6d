/*
 * A coroutine body that, when enabled, reads the Bluetooth adapter's bonded devices, sorts them
 * with a SortComparator and publishes the list into the devices state. A missing Bluetooth
 * service, a null or disabled adapter, or an exception from the query each leave an empty list.
 * When disabled, the state is not touched. create copies the captured values into a fresh instance
 * for each run.
 */
package app.dashboard;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import java.util.List;
import java.util.Set;

import continuation.Continuation;
import core.Failure;
import coroutines.SuspendLambda;
import runtime.MutableState;
import scope.CoroutineScope;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class BondedDevicesLoader extends SuspendLambda implements Function2 {
    public final boolean enabled;
    public final CarViewModel viewModel;
    public final Context context;
    public final MutableState devices;

    public BondedDevicesLoader(boolean enabled, CarViewModel viewModel, Context context, MutableState devices, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.context = context;
        this.devices = devices;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BondedDevicesLoader(this.enabled, this.viewModel, this.context, this.devices, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke binds a new instance to the completion and runs its body directly. The body has
        // no suspension point, so the call finishes before returning Unit.
        BondedDevicesLoader loader = (BondedDevicesLoader) create((CoroutineScope) scope, (Continuation) completion);
        Object unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        // Rethrows at once if the coroutine was resumed with a failure, before any Bluetooth work
        // is done.
        ResultUtils.throwOnFailure(resumeResult);
        if (this.enabled) {
            Context context = this.context;
            Intrinsics.checkNotNull(context, "context");
            Object systemService = context.getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothManager bluetoothManager;
            if (systemService instanceof BluetoothManager) {
                bluetoothManager = (BluetoothManager) systemService;
            } else {
                bluetoothManager = null;
            }
            // Starts empty, so every path that cannot read bonded devices publishes an empty list
            // instead of leaving an earlier one.
            Object found = CollectionsKt.emptyList();
            if (bluetoothManager != null) {
                BluetoothAdapter adapter = bluetoothManager.getAdapter();
                if (adapter != null && adapter.isEnabled()) {
                    Object result;
                    try {
                        // getBondedDevices may return null or throw, for example a
                        // SecurityException when Bluetooth permission is missing. A null is
                        // treated as an empty set, and any exception is turned into a Failure
                        // value.
                        Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
                        result = CollectionsKt.sortedWith(CollectionsKt.toList((Iterable) (bondedDevices == null ? SetsKt.emptySet() : bondedDevices)), new SortComparator(7));
                    } catch (Throwable e) {
                        result = ResultUtils.toFailureResult(e);
                    }
                    // A Failure result is dropped, and found stays the empty list.
                    if (!(result instanceof Failure)) {
                        found = result;
                    }
                    found = (List) found;
                }
            }
            this.devices.setValue(found);
        }
        return Unit.INSTANCE;
    }
}
