package app.dashboard

import android.bluetooth.BluetoothDevice
import app.animation.AppState
import java.util.concurrent.CancellationException

// Forwards everything to the delegate and writes requests, responses, timings and
// connection events to the log.
class LoggingBluetoothClient(
    private val delegate: CarConnection,
    private val log: AppState,
) : CarConnection {
    /** The JVM name that FunctionContinuation (a Java frame) re-enters; hands on to connectDevice. */
    @JvmName("connectDevice") suspend fun connectDeviceFrame(device: BluetoothDevice): Any = connectDevice(device)
    override suspend fun connectDevice(device: BluetoothDevice): Result<Unit> =
        delegate.connectDevice(device).also { log.appendLog(if (it.isSuccess) "connected" else "connect failed: ${it.exceptionOrNull()?.message}") }
    override suspend fun requestData(command: String, timeoutMs: Long): List<String> {
        val t0 = System.currentTimeMillis()
        // Cancellation is rethrown before the general catch, so a cancelled request is never
        // logged as FAILED. Any other failure is logged with its elapsed time and rethrown
        // unchanged.
        return try {
            delegate.requestData(command, timeoutMs).also {
                log.appendLog("-> $command   <- ${it.joinToString(" | ")}   (${System.currentTimeMillis() - t0}ms)")
            }
        } catch (e: CancellationException) { throw e }
        catch (e: Exception) {
            log.appendLog("-> $command   <- FAILED: ${e.message}   (${System.currentTimeMillis() - t0}ms)"); throw e
        }
    }
    override suspend fun connectCar(onByteReceived: (String) -> Unit, onFrameComplete: () -> Boolean) {
        log.appendLog("-> ATMA (bus monitor)")
        // counts every call of the first callback as one monitored frame
        var frames = 0
        delegate.connectCar({
            frames++
            onByteReceived(it)
        }, onFrameComplete)
        // Only reached when the delegate returns normally; if it throws, no end line is written.
        // The count is the number of lines passed to onByteReceived, one per frame.
        log.appendLog("<- monitor ended after $frames frames")
    }
    override val isConnected: Boolean get() = delegate.isConnected
    override fun getDeviceName(): String? = delegate.getDeviceName()
    override fun getBatteryLevel(): Int? = delegate.getBatteryLevel()
    /**
     * "closed" is logged first, so it appears even if the delegate's close throws.
     */
    override fun close() {
        log.appendLog("closed"); delegate.close()
    }
}
