/*
 * Resumption holder for BleSession.connectCar, with slots for an object, a callback, a gatt, a
 * characteristic and a StringBuilder.
 */
package app.dashboard;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import kotlin.jvm.functions.Function0;

public final class GattWriteContinuation extends x5.c_2 {
    public Object L$0;
    public Function0 L$1;
    public BluetoothGatt L$2;
    public BluetoothGattCharacteristic L$3;
    public StringBuilder L$4;
    public Object result;
    public int label;
    public final adapter.BleSession session;

    public GattWriteContinuation(adapter.BleSession session, x5.c_2 continuation) {
        super(continuation);
        this.session = session;
    }

    @Override
    public final Object m(Object outcome) {
        this.result = outcome;
        // Sets the top bit of label, then calls connectCar again with null inputs and this object.
        this.label |= Integer.MIN_VALUE;
        return this.session.connectCar(null, null, this);
    }
}
