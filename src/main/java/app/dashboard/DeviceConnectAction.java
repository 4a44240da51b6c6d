package app.dashboard;

import android.bluetooth.BluetoothDevice;
import kotlin.Unit;

/**
 * Runs the connect request for one device; the flag is boxed because connectDevice takes a
 * Boolean.
 */
public final class DeviceConnectAction implements d6.a_2 {
    public final CarViewModel viewModel;
    public final BluetoothDevice device;
    public final boolean autoConnect;

    public DeviceConnectAction(CarViewModel viewModel, BluetoothDevice device, boolean autoConnect) {
        this.viewModel = viewModel;
        this.device = device;
        this.autoConnect = autoConnect;
    }

    @Override
    public final Object a() {
        viewModel.connectDevice(this.device, Boolean.valueOf(this.autoConnect));
        return Unit.INSTANCE;
    }
}
