package app.dashboard

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * An adapter reached over a Bluetooth socket.
 */
class BluetoothTransport : CarConnection {

    var socket: BluetoothSocket? = null
    private var address: String? = null

    /** The RFCOMM service UUID, from the setting rpmlive.rfcomm.uuid (README). */
    private val uuid: UUID by lazy { UUID.fromString(System.getProperty("rpmlive.rfcomm.uuid", "")) }

    override val isConnected: Boolean get() = socket?.isConnected == true

    override fun getDeviceName(): String? = address

    override fun getBatteryLevel(): Int? = null

    /** The JVM name that FetchContinuation (a Java frame) re-enters; hands on to connectDevice. */
    @JvmName("connectDevice") suspend fun connectDeviceFrame(device: BluetoothDevice): Any = connectDevice(device)

    @SuppressLint("MissingPermission")
    override suspend fun connectDevice(device: BluetoothDevice): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                val opened = device.createRfcommSocketToServiceRecord(uuid)
                // A socket that fails to connect is closed, so it does not stay open.
                try { opened.connect() } catch (e: Exception) { runCatching { opened.close() }; throw e }
                socket = opened
                address = device.address
                Result.success(Unit)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    override suspend fun requestData(command: String, timeoutMs: Long): List<String> =
        withContext(Dispatchers.IO) { runRequest(this@BluetoothTransport, command, timeoutMs, 0) }

    override fun close() {
        runCatching { socket?.close() }
        socket = null
        address = null
    }

    override suspend fun connectCar(staged: (String) -> Unit, done: () -> Boolean) {
        withContext(Dispatchers.IO) { initializeCar(this@BluetoothTransport, staged, done) }
    }
}
