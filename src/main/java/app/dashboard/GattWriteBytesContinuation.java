/*
 * Resumption holder for BleSession.writeChunk, with slots for a gatt, a characteristic, a byte
 * array and two ints.
 */
package app.dashboard;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

public final class GattWriteBytesContinuation extends x5.c_2 {
    public BluetoothGatt L$0;
    public BluetoothGattCharacteristic L$1;
    public byte[] L$2;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final adapter.BleSession session;

    public GattWriteBytesContinuation(adapter.BleSession session, x5.c_2 continuation) {
        super(continuation);
        this.session = session;
    }

    @Override
    public final Object m(Object outcome) {
        this.result = outcome;
        // Sets the top bit of label, then calls writeChunk again with null inputs and this object.
        this.label |= Integer.MIN_VALUE;
        return this.session.writeChunk(null, null, null, this);
    }
}
