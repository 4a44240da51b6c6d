/*
 * Starts a BLE GATT connection to the sighted device's address by resolving the address through
 * the scanner's Bluetooth adapter. Only if that yields a device does it tear down the scanner's
 * current connection, scan and write queue, reset rssi, publish a display name and status, and
 * then store the new GATT handle in scanner.gatt.
 */
package app.dashboard;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import stdlib.Failure;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeviceConnector implements Function0 {
    public final BleScanner scanner;
    public final Sighting device;

    public DeviceConnector(BleScanner scanner, Sighting device) {
        this.scanner = scanner;
        this.device = device;
    }

    @Override
    public final Object invoke() {
        Object result;
        BleScanner scanner = this.scanner;
        Sighting device = this.device;
        String address = device.address;
        try {
            BluetoothAdapter bluetoothAdapter = scanner.bluetoothAdapter;
            // A null adapter gives null and any thrown error becomes a Failure. Both cases skip
            // the block below, so the scanner is left unchanged and no status is shown.
            result = bluetoothAdapter != null ? bluetoothAdapter.getRemoteDevice(address) : null;
        } catch (Throwable e) {
            result = LapUtilsKt.toFailureResult(e);
        }
        BluetoothDevice remote = (BluetoothDevice) (result instanceof Failure ? null : result);
        if (remote != null) {
            scanner.disconnect();
            scanner.stopScan();
            scanner.writeQueue.clear();
            scanner.rssi.setValue(0);
            // Prefer the advertised name when one was heard, else the address
            Sighting heard = (Sighting) scanner.heardDevices.get(address);
            String name = heard != null ? heard.name : null;
            if (name == null) {
                name = address;
            }
            scanner.connectedName.setValue(name);
            scanner.setStatus("Connecting to " + name + "…");
            scanner.writeComment("CONNECT " + name);
            // autoConnect is false.
            scanner.gatt = remote.connectGatt(scanner.context, false, scanner.gattCallback, BluetoothDevice.TRANSPORT_LE);
        }
        return Unit.INSTANCE;
    }
}
