/*
 * Enables notification or indication for one GATT characteristic when invoked with a
 * BluetoothGatt. It switches on local notification, looks up the client configuration descriptor
 * and writes the enable value chosen from the stored properties. The result is Boolean true only
 * when the descriptor exists and the write is accepted.
 */
package app.dashboard;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/** Turns on notifications for a characteristic, then writes the descriptor that arms them. */
public final class EnableNotificationAction
implements Function1 {
    public final BluetoothGattCharacteristic characteristic;
    /**
     * Only the notify bit of this mask is read.
     */
    public final int properties;

    /**
     * The scanner argument is not stored.
     */
    public EnableNotificationAction(BluetoothGattCharacteristic characteristic, int properties, BleScanner bleScanner) {
        this.characteristic = characteristic;
        this.properties = properties;
    }

    @Override
    public final Object invoke(Object gattArg) {
        BluetoothGatt gatt = (BluetoothGatt)gattArg;
        Intrinsics.checkNotNullParameter(gatt, "g");
        BluetoothGattCharacteristic characteristic = this.characteristic;
        gatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(BleScanner.CCC_DESCRIPTOR_UUID);
        boolean written;
        // Without the configuration descriptor, nothing is written and the result is false, even
        // though local notification has already been switched on.
        if (descriptor == null) {
            written = false;
        } else {
            // When the notify property is clear, indication is requested instead.
            descriptor.setValue((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0 ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
            // writeDescriptor only reports whether the write was started; the outcome arrives
            // later through the GATT callback.
            written = gatt.writeDescriptor(descriptor);
        }
        return written;
    }
}
