/*
 * The link to the car's adapter that CarViewModel works through: commands with their reply lines,
 * a bus listen, and close.
 */
package app.dashboard

import android.bluetooth.BluetoothDevice

interface CarConnection {
    val isConnected: Boolean
    fun getDeviceName(): String?
    fun getBatteryLevel(): Int?
    suspend fun connectCar(onLine: (String) -> Unit, stop: () -> Boolean)
    suspend fun connectDevice(device: BluetoothDevice): Result<Unit>
    /**
     * The view model wraps each call in runCatching, so a throw counts as no answer.
     */
    suspend fun requestData(command: String, timeoutMs: Long): List<String>
    fun close()
}
