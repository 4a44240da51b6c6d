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
    public final adapter.BleSession this$0;

    public GattWriteBytesContinuation(adapter.BleSession bluetoothObdLink, x5.c_2 continuation) {
        super(continuation);
        this.this$0 = bluetoothObdLink;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.writeChunk(null, null, null, this);
    }
}
