package app.dashboard

import android.bluetooth.BluetoothDevice
import com.fenmelix.rpmlive.Native.INSTANCE as Native
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * An adapter reached over a TCP socket instead of Bluetooth.
 */
class WifiTransport : CarConnection {

    var socket: Socket? = null
    var address: String? = null

    /** Handle of the native framer used on this socket; 0 while none is open. */
    var framerHandle = 0

    override val isConnected: Boolean get() = socket?.let { it.isConnected && !it.isClosed } == true

    override fun getDeviceName(): String? = address

    override fun getBatteryLevel(): Int? = null

    override suspend fun connectDevice(device: BluetoothDevice): Result<Unit> =
        Result.failure(IOException("WiFi adapters are reached by address, not by pairing"))

    /** Walks the known addresses and takes the first that answers. */
    @JvmName("load") suspend fun connectAny(log: (String) -> Unit): Result<String> {
        for (known in KNOWN_ADDRESSES) {
            val (host, port) = known
            log("trying $host:$port")
            val result = connectTo(host, port)
            if (result.isSuccess) {
                log("answered at $host:$port")
                return result
            }
            log("  ${result.exceptionOrNull()?.javaClass?.simpleName}: ${result.exceptionOrNull()?.message}")
        }
        return Result.failure(IOException("No adapter answered on any known address"))
    }

    @JvmName("connectTo") // SuspendResultWrapper.java resumes it under this name
    suspend fun connectTo(host: String, port: Int): Result<String> = withContext(Dispatchers.IO) {
        try {
            val client = Socket()
            client.connect(InetSocketAddress(host, port))
            // A link still open is closed before the new one takes its place.
            runCatching { socket?.close() }
            socket = client
            address = "$host:$port"

            if (framerHandle != 0) Native.framerClose(framerHandle)
            framerHandle = Native.framerOpen()

            Result.success(address!!)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun requestData(command: String, timeoutMs: Long): List<String> =
        withContext(Dispatchers.IO) { runRequest(this@WifiTransport, command, timeoutMs, 2) }

    override fun close() {
        runCatching { socket?.close() }
        socket = null
        address = null
        if (framerHandle != 0) {
            Native.framerClose(framerHandle)
            framerHandle = 0
        }
    }

    override suspend fun connectCar(staged: (String) -> Unit, done: () -> Boolean) {
        withContext(Dispatchers.IO) { initializeCar(this@WifiTransport, staged, done) }
    }

    private companion object {
        const val PORT = 35000

        /** Addresses tried in order by [connectAny]: the setting rpmlive.wifi.host, "host[:port]" comma-separated. */
        val KNOWN_ADDRESSES: List<Pair<String, Int>> get() = System.getProperty("rpmlive.wifi.host")?.split(',').orEmpty().map {
            Pair(it.substringBeforeLast(':'), it.substringAfterLast(':', "$PORT").toInt())
        }
    }
}
