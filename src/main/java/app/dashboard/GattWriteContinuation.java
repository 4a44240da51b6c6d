package app.dashboard;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Suspended-call frame for connectCar. The L$ fields hold its locals across suspension, and label
 * records where it resumes.
 */
public final class GattWriteContinuation extends x5.c_2 {
    public Object L$0;
    public d6.a_2 L$1;
    public BluetoothGatt L$2;
    public BluetoothGattCharacteristic L$3;
    public StringBuilder L$4;
    public Object result;
    public int label;
    public final adapter.BleSession this$0;

    public GattWriteContinuation(adapter.BleSession bluetoothObdLink, x5.c_2 continuation) {
        super(continuation);
        this.this$0 = bluetoothObdLink;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so connectCar restores its state from this frame's
        // fields rather than from the null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.connectCar(null, null, this);
    }
}
