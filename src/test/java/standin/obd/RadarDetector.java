// Stand-in: a BLE radar detector named "UNIDEN R7" (a name fragment that the app's core looks for),
// behind Robolectric's shadow GATT like GattAdapter: an LE device whose GATT server has one service
// with a notifying alert characteristic (and its client configuration descriptor). Once the app has
// switched notifications on, it notifies what is in range every 200 ms (on the main looper) as 4-byte
// records: band (1 X, 2 K, 3 Ka, 4 laser), strength in bars (0..8), direction (0 ahead, 1 beside,
// 2 behind) and, for Ka, the frequency's offset from 33.4 GHz in 10 MHz steps; a record of zeros when
// nothing is.
package standin.obd;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothGatt;

public final class RadarDetector {
    public final BluetoothDevice device;
    private final BluetoothGattCharacteristic alerts = new BluetoothGattCharacteristic(
        UUID.fromString("6a3b0002-5c1e-4d8f-9b7a-2e4c8d1f0a37"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
    private final BluetoothGattDescriptor config =
        new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE);
    /** What is in range, by band: its record. */
    private final Map<Integer, byte[]> inRange = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;

    public RadarDetector(Context context, String address) {
        device = GattAdapter.leDevice(context, address, "UNIDEN R7");
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("6a3b0001-5c1e-4d8f-9b7a-2e4c8d1f0a37"),
            BluetoothGattService.SERVICE_TYPE_PRIMARY);
        alerts.addDescriptor(config);
        service.addCharacteristic(alerts);
        GattAdapter.serve(device, address, service, alerts, g -> {
            config.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            gatt = g;
            main.postDelayed(this::report, 200);
        });
    }

    /** Answers the app's running BLE scans with this detector's advertisement. */
    public void advertise(Context context) { GattAdapter.advertise(context, device, -55); }

    /** A source in range on [band] (1 X, 2 K, 3 Ka, 4 laser), [bars] strong (0..8), from [direction]; [ghz] for Ka. */
    public void detect(int band, int bars, int direction, double ghz) {
        int offset = band == 3 ? (int) Math.round((ghz - 33.4) / 0.01) : 0;
        inRange.put(band, new byte[] {(byte) band, (byte) bars, (byte) direction, (byte) offset});
    }

    /** While the link is open: notifies what is in range (once the app has asked for notifications), then again in 200 ms. */
    private void report() {
        BluetoothGatt g = gatt;
        ShadowBluetoothGatt shadowGatt = g == null ? null : Shadow.extract(g);
        if (shadowGatt == null || shadowGatt.isClosed()) return;
        if (Arrays.equals(config.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
            ByteArrayOutputStream records = new ByteArrayOutputStream();
            for (byte[] r : inRange.values()) records.writeBytes(r);
            if (inRange.isEmpty()) records.writeBytes(new byte[4]);
            // As the Bluetooth stack does, the value is stored on the characteristic before the callback.
            alerts.setValue(records.toByteArray());
            shadowGatt.getGattCallback().onCharacteristicChanged(g, alerts, records.toByteArray());
        }
        main.postDelayed(this::report, 200);
    }
}
