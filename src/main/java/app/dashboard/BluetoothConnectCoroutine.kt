/*
 * Opens a serial link to the chosen Bluetooth device and reports any failure through the view
 * model; on success it shows the device name and hands the address to connectTo and then
 * connectAny.
 */
package app.dashboard

import android.bluetooth.BluetoothDevice

suspend fun bluetoothConnectCoroutine(
    viewModel: CarViewModel,
    device: BluetoothDevice,
    fast: Boolean
) {
    val connect = viewModel.transport.connectDevice(device)
    if (connect.isFailure) {
        viewModel.setStatus(
            "Could not open a serial link: " + connect.exceptionOrNull()?.message
        )
        viewModel.setConnecting(false)
        return
    }
    viewModel.subtitle.value = viewModel.transport.getDeviceName()
    val address = device.address
    // fast selects the "ble" path, otherwise "classic".
    CarViewModel.connectTo(viewModel, if (fast) "ble" else "classic", address)
    CarViewModel.connectAny(viewModel)
}
