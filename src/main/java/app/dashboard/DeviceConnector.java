package app.dashboard;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import functions.Function0;
import stdlib.Failure;
import kotlin.Unit;

/**
 * Connects to one sighted device when invoked. Nothing happens if the adapter is missing or the
 * address is rejected.
 */
public final class DeviceConnector implements functions.Action {
    public final BleScanner viewModel;
    public final Sighting device;

    public DeviceConnector(BleScanner viewModel, Sighting device) {
        this.viewModel = viewModel;
        this.device = device;
    }

    @Override
    public final Object invoke() {
        Object result;
        BleScanner viewModel = this.viewModel;
        Sighting device = this.device;
        String address = device.address;
        // getRemoteDevice throws on a malformed address. That throw is caught and becomes a
        // Failure, so the connect step is skipped.
        try {
            BluetoothAdapter bluetoothAdapter = viewModel.bluetoothAdapter;
            result = bluetoothAdapter != null ? bluetoothAdapter.getRemoteDevice(address) : null;
        } catch (Throwable e) {
            result = LapUtilsKt.toFailureResult(e);
        }
        BluetoothDevice remote = (BluetoothDevice) (result instanceof Failure ? null : result);
        if (remote != null) {
            // The old link, the scan, pending writes and the signal reading are all reset before
            // the new connection starts.
            viewModel.disconnect();
            viewModel.stopScan();
            viewModel.writeQueue.clear();
            viewModel.rssi.setValue(0);
            // Prefer the advertised name when one was heard, else the address
            Sighting heard = (Sighting) viewModel.heardDevices.get(address);
            String name = heard != null ? heard.name : null;
            if (name == null) {
                name = address;
            }
            viewModel.connectedName.setValue(name);
            viewModel.setStatus("Connecting to " + name + "…");
            viewModel.writeComment("CONNECT " + name);
            // autoConnect is false, and transport 2 selects LE.
            viewModel.gatt = remote.connectGatt(viewModel.context, false, viewModel.gattCallback, 2);
        }
        return Unit.INSTANCE;
    }
}
