/*
 * Records the outcome passed to m in result and sets the top bit of label before handing control
 * back to session.requestData, whose return value m passes on. The remaining public fields are not
 * read or written here.
 */
package app.dashboard;

import adapter.BleSession;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

public final class GattOperationContinuation extends x5.c_2 {

    public long timeoutMs;

    public String key;

    public int attempt;

    public Object result;

    public final BleSession session;
    public byte[] payload;
    public BluetoothGatt gatt;
    public BluetoothGattCharacteristic characteristic;
    public int label;

    public GattOperationContinuation(BleSession session, x5.c_2 completion) {
        super(completion);
        this.session = session;
    }

    @Override
    public final Object m(Object outcome) {
        this.result = outcome;
        // For example, a label of 1 becomes Integer.MIN_VALUE + 1, so label is negative after any
        // call to m.
        this.label |= Integer.MIN_VALUE;
        // requestData is re-entered with this object as its last argument.
        return this.session.requestData(null, 0L, this);
    }
}
