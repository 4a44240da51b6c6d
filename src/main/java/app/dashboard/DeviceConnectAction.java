/*
 * Click callback that asks the view model to connect to one fixed Bluetooth device, passing the
 * auto-connect flag boxed as a Boolean; every call repeats the values captured at construction.
 */
package app.dashboard;

import android.bluetooth.BluetoothDevice;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeviceConnectAction implements Function0 {
    public final CarViewModel viewModel;
    public final BluetoothDevice device;
    public final boolean autoConnect;

    public DeviceConnectAction(CarViewModel viewModel, BluetoothDevice device, boolean autoConnect) {
        this.viewModel = viewModel;
        this.device = device;
        this.autoConnect = autoConnect;
    }

    @Override
    public final Object invoke() {
        viewModel.connectDevice(this.device, Boolean.valueOf(this.autoConnect));
        return Unit.INSTANCE;
    }
}
