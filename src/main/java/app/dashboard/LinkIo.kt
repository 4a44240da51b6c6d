package app.dashboard

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.delay

/** Reads up to the adapter's '>' prompt; the bytes before it. Waits without blocking, so a timeout can end it. */
internal suspend fun InputStream.readToPrompt(): ByteArray {
    val out = ByteArrayOutputStream()
    while (true) {
        if (available() <= 0) { delay(2); continue }
        val b = read()
        if (b < 0 || b == '>'.code) return out.toByteArray()
        out.write(b)
    }
}

/** The same for the USB cable, byte by byte. */
internal suspend fun UsbObdAdapter.readLine(): ByteArray {
    val out = ByteArrayOutputStream()
    while (true) {
        val b = readByte(20)
        if (b < 0) { delay(1); continue }
        if (b == '>'.code) return out.toByteArray()
        out.write(b)
    }
}

/**
 * The bus monitor (ATMA): every line the adapter prints goes to [onLine] while [keepGoing] holds
 * and the link is up; any character then ends the monitor.
 */
private suspend fun monitor(link: CarConnection, write: (ByteArray) -> Unit, read: () -> Int, onLine: (String) -> Unit, keepGoing: () -> Boolean) {
    write("ATMA\r".toByteArray())
    val line = StringBuilder()
    try {
        while (keepGoing() && link.isConnected) {
            val b = read()
            if (b < 0) { delay(5); continue }
            val c = b.toChar()
            if (c == '\r' || c == '\n' || c == '>') {
                val text = line.toString().trim()
                line.setLength(0)
                if (text.isNotEmpty() && text != "ATMA") onLine(text)
            } else line.append(c)
        }
    } finally {
        runCatching { write("\r".toByteArray()) }
    }
}

private fun streams(transport: CarConnection): Pair<InputStream, OutputStream> = when (transport) {
    is BluetoothTransport -> transport.socket!!.let { it.inputStream to it.outputStream }
    is WifiTransport -> transport.socket!!.let { it.inputStream to it.outputStream }
    else -> throw java.io.IOException("no stream link")
}

/** The bus monitor over a Bluetooth or Wi-Fi socket. */
internal suspend fun initializeCar(transport: CarConnection, onLine: (String) -> Unit, keepGoing: () -> Boolean) {
    val (input, output) = streams(transport)
    monitor(transport, { output.write(it); output.flush() }, { if (input.available() > 0) input.read() else -1 }, onLine, keepGoing)
}

/** Requests and the bus monitor over the USB cable. */
internal object ObdRequest {
    suspend fun send(usb: UsbObdAdapter, command: String, timeoutMs: Long): List<String> = runRequest(usb, command, timeoutMs, 1)

    suspend fun monitor(usb: UsbObdAdapter, keepGoing: () -> Boolean, onLine: (String) -> Unit) =
        monitor(usb, usb::write, { usb.readByte(20) }, onLine, keepGoing)
}
