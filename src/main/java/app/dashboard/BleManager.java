package app.dashboard;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenmelix.rpmlive.Native;

import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class BleManager {
    /**
     * This is the standard Client Characteristic Configuration descriptor (0x2902), the one
     * written to switch notifications on.
     */
    public static final UUID CCC_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");
    public BluetoothGattCharacteristic characteristic;
    public final Context context;
    public BluetoothGatt gatt;
    public boolean notifying;
    public boolean reconnecting;
    public BleJob job;
    public BleJob nextJob;
    public final u0.d1_2 connectedState = u0.c_2.p(Boolean.FALSE);
    public final u0.d1_2 notifyingState = u0.c_2.p(Boolean.FALSE);
    public final u0.d1_2 errorState = u0.c_2.p(null);
    public final u0.d1_2 statusState = u0.c_2.p("Not connected");
    public final u0.d1_2 sampleCountState = u0.c_2.p(0);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int ubxHandle = 0;
    /** The meter's GATT service, named by the "meter.service" setting; while null, any service is used. */
    public static UUID SERVICE_UUID;
    /** Gets each line the link reports for the log. */
    public Function1 listener;
    /** The user wants the meter: set when the search finds one, cleared when it is put down. */
    public boolean enabled;
    /** The UBX handshake has been answered. */
    public boolean linked;
    public final u0.d1_2 deviceName = u0.c_2.p(null);
    /** Gets the speed (mph) of each fix, for the laps, the run timer and the intervals. */
    public Function1 fixIn;
    /** The phone's satellites, whose last fix stands in while the meter has none. */
    public FusionTracker phone;
    public final GattHandler gattCallback = new GattHandler(2, this);

    public BleManager(Application application) {
        Intrinsics.checkNotNullParameter(application, "context");
        this.context = application;
    }

    public final void disconnect() {
        this.notifying = false;
        // Pending posts are dropped first, so none of them runs against a connection being torn
        // down.
        this.handler.removeCallbacksAndMessages(null);
        // disconnect and close are guarded separately, so a failure in one still lets the other
        // and the state reset run.
        try {
            BluetoothGatt bluetoothGatt = this.gatt;
            if (bluetoothGatt != null) {
                bluetoothGatt.disconnect();
            }
        } catch (Throwable th) {
            LapUtilsKt.toFailureResult(th);
        }
        try {
            BluetoothGatt bluetoothGatt2 = this.gatt;
            if (bluetoothGatt2 != null) {
                bluetoothGatt2.close();
            }
        } catch (Throwable th2) {
            LapUtilsKt.toFailureResult(th2);
        }
        this.gatt = null;
        this.enabled = false;
        this.characteristic = null;
        this.connectedState.setValue(Boolean.FALSE);
        this.notifyingState.setValue(Boolean.FALSE);
        this.errorState.setValue(null);
        setStatus("Not connected");
        // Zero means no ubx handle. Resetting it here keeps a second disconnect from closing the
        // same handle again.
        int handle = this.ubxHandle;
        if (handle != 0) {
            Native.INSTANCE.ubxClose(handle);
            this.ubxHandle = 0;
        }
    }

    public final void setStatus(String status) {
        this.statusState.setValue(status);
    }

    public final double ubxValue(int slot) {
        int handle = this.ubxHandle;
        double v = handle == 0 ? Double.NaN : Native.INSTANCE.ubxValue(handle, slot);
        // Without a value of the meter's own, the phone's last fix stands in (FusionTracker.fixValue).
        return Double.isNaN(v) && this.phone != null ? this.phone.fixValue(slot) : v;
    }

    public final boolean getConnected() {
        return ((Boolean) this.connectedState.getValue()).booleanValue();
    }

    public final boolean getNotifying() {
        return ((Boolean) this.notifyingState.getValue()).booleanValue();
    }

    public final boolean hasEnoughSamples() {
        // With no handle, ubxValue returns NaN, and NaN >= 3 is false, so this reports false.
        return ubxValue(3) >= 3.0d;
    }
}
