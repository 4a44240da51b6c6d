// Stand-in: a BLE OBD adapter, i.e. the Elm327 stand-in behind Robolectric's shadow GATT
// (ShadowBluetoothDevice's connection interceptor, ShadowBluetoothGatt). Its GATT server has the
// FFF0 service with a notify characteristic (FFF1, with its client configuration descriptor; a read
// gives the last chunk it sent) and a write characteristic (FFF2). Writes reach the adapter in the
// chunks the app sends; its output goes back as notifications of at most 20 bytes, and ATMA output as
// it comes.
package standin.obd;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import java.util.Arrays;
import java.util.UUID;
import java.util.function.Consumer;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

public final class GattAdapter {
    public final SimulatedCar car = new SimulatedCar();
    public final BluetoothDevice device;
    private final Elm327 adapter = new Elm327(car);
    private final BluetoothGattCharacteristic notify =
        new BluetoothGattCharacteristic(uuid("FFF1"), BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_READ);
    private volatile BluetoothGatt gatt;

    public GattAdapter(Context context, String address) {
        device = leDevice(context, address, "OBDBLE");
        BluetoothGattService service = new BluetoothGattService(uuid("FFF0"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notify.addDescriptor(new BluetoothGattDescriptor(uuid("2902"), BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(uuid("FFF2"),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE) {
            // The shadow GATT stores each written chunk here before it reports the write done.
            @Override
            public boolean setValue(byte[] value) {
                super.setValue(value);
                if (value != null) notifyApp(adapter.feed(value, value.length));
                return true;
            }
        });
        serve(device, address, service, notify, g -> gatt = g);
        Thread t = new Thread(() -> {
            try {
                while (true) {
                    Thread.sleep(20);
                    BluetoothGatt g = gatt;
                    if (g != null && !((ShadowBluetoothGatt) Shadow.extract(g)).isClosed()) notifyApp(adapter.poll());
                }
            } catch (InterruptedException stop) {
                // The run ends.
            }
        }, "gatt-stand-in");
        t.setDaemon(true);
        t.start();
    }

    /** Answers the app's running BLE scans with this adapter's advertisement. */
    public void advertise(Context context) { advertise(context, device, -60); }

    /** An LE device named [name] at [address] of the phone's Bluetooth adapter, which is switched on. */
    static BluetoothDevice leDevice(Context context, String address, String name) {
        BluetoothAdapter bt = context.getSystemService(BluetoothManager.class).getAdapter();
        ((ShadowBluetoothAdapter) Shadow.extract(bt)).setEnabled(true);
        BluetoothDevice device = bt.getRemoteDevice(address);
        ShadowBluetoothDevice shadowDevice = Shadow.extract(device);
        shadowDevice.setName(name);
        shadowDevice.setType(BluetoothDevice.DEVICE_TYPE_LE);
        return device;
    }

    /** Lets the app connect to [device]: [service] is discovered and [notify] may notify; [linked] takes the link before the app hears of it. */
    static void serve(BluetoothDevice device, String address, BluetoothGattService service, BluetoothGattCharacteristic notify,
                      Consumer<BluetoothGatt> linked) {
        ((ShadowBluetoothDevice) Shadow.extract(device)).setGattConnectionInterceptor(g -> {
            ShadowBluetoothGatt shadowGatt = Shadow.extract(g);
            shadowGatt.addDiscoverableService(service);
            shadowGatt.allowCharacteristicNotification(notify);
            linked.accept(g);
            shadowGatt.notifyConnection(address);
        });
    }

    /** Answers the app's running BLE scans with [device]'s advertisement, heard at [rssi]. */
    static void advertise(Context context, BluetoothDevice device, int rssi) {
        ShadowBluetoothLeScanner scanner = Shadow.extract(context.getSystemService(BluetoothManager.class).getAdapter().getBluetoothLeScanner());
        for (ScanCallback callback : scanner.getScanCallbacks())
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, null, rssi, 0));
    }

    /** Writes [text] to the adapter as another client on FFF2 would; its answer goes out on FFF1. */
    public void send(String text) { notifyApp(adapter.feed(text.getBytes(), text.length())); }

    private synchronized void notifyApp(byte[] bytes) {
        BluetoothGatt g = gatt;
        for (int at = 0; at < bytes.length; at += 20) {
            byte[] chunk = Arrays.copyOfRange(bytes, at, Math.min(at + 20, bytes.length));
            notify.setValue(chunk);
            if (g != null) ((ShadowBluetoothGatt) Shadow.extract(g)).getGattCallback().onCharacteristicChanged(g, notify, chunk);
        }
    }

    private static UUID uuid(String shortForm) { return UUID.fromString("0000" + shortForm + "-0000-1000-8000-00805f9b34fb"); }
}
