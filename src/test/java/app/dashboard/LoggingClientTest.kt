/*
 * Sends 1501 requests through a LoggingBluetoothClient wrapped around a connection that always
 * answers with one fixed line. It then checks that the AppState's in-memory lines stop at the
 * newest 1500 while its file keeps all 1501.
 */
package app.dashboard

import android.bluetooth.BluetoothDevice
import app.animation.AppState
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The log (job 8): every request through the link is written with its reply, and the screen keeps 1500 lines. */
class LoggingClientTest {
    /**
     * Always connected, and it answers every command with the same single line, so each logged
     * reply is known in advance.
     */
    private class Echo : CarConnection {
        override val isConnected = true
        override fun getDeviceName(): String? = "echo"
        override fun getBatteryLevel(): Int? = null
        override suspend fun connectCar(onLine: (String) -> Unit, stop: () -> Boolean) {}
        override suspend fun connectDevice(device: BluetoothDevice) = Result.success(Unit)
        override suspend fun requestData(command: String, timeoutMs: Long) = listOf("41 0C 1A F8")
        override fun close() {}
    }

    @Test
    fun requestsAreLoggedAndTheScreenKeepsTheNewest1500Lines() {
        val file = File.createTempFile("rpmlive", ".log").apply { deleteOnExit() }
        val log = AppState(file)
        val client = LoggingBluetoothClient(Echo(), log)
        // One request more than the 1500 kept, so exactly the oldest line must drop from the list;
        // runBlocking is needed because requestData suspends.
        runBlocking { repeat(1501) { client.requestData("010C", 1000L) } }
        assertEquals(1500, log.lines.size)
        assertTrue(log.lines.last(), log.lines.last().contains("-> 010C   <- 41 0C 1A F8"))
        assertEquals(1501, file.readLines().size)
    }
}
