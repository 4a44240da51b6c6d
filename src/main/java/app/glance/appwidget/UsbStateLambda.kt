/*
 * Runs as a suspend block that opens the USB cable through the adapter and, only when that open
 * succeeds, sets the subtitle to the adapter's device name and hands the view model to connectTo
 * and then connectAny; a failed open ends with a status message.
 */
package app.glance.appwidget

import android.hardware.usb.UsbDevice
import app.dashboard.CarViewModel
import app.dashboard.UsbObdAdapter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The USB cable's connect (kind 16): open the cable, then the same set-up as every adapter. */
class UsbStateLambda(
    private val usb: UsbObdAdapter,
    private val device: UsbDevice,
    private val vm: CarViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val opened = usb.openDevice(device)
        // On failure the connecting flag is set to false before returning, so neither connectTo
        // nor connectAny is reached.
        if (opened.isFailure) {
            vm.setStatus("Could not open the cable: " + opened.exceptionOrNull()?.message)
            vm.setConnecting(false)
            return
        }
        vm.subtitle.value = usb.getDeviceName()
        CarViewModel.connectTo(vm, "usb", device.deviceName)
        CarViewModel.connectAny(vm)
    }
}
