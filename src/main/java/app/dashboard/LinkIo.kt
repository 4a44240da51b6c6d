package app.dashboard

import java.io.ByteArrayOutputStream
import java.io.InputStream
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
 * The bus monitor (ATMA) over the USB cable: every line the adapter prints goes to [onLine] until
 * [stop] says so or the cable goes; any character then ends the monitor.
 */
private suspend fun monitor(usb: UsbObdAdapter, onLine: (String) -> Unit, stop: () -> Boolean) {
    usb.flushInput()
    usb.write("ATMA\r".toByteArray())
    val line = StringBuilder()
    try {
        while (!stop() && usb.isConnected) {
            val b = usb.readByte(20)
            if (b < 0) { delay(5); continue }
            val c = b.toChar()
            if (c == '\r' || c == '\n' || c == '>') {
                val text = line.toString().trim()
                line.setLength(0)
                if (text.isNotEmpty() && text != "ATMA") onLine(text)
            } else line.append(c)
        }
    } finally {
        runCatching { usb.write("\r".toByteArray()) }
    }
}

/** The bus monitor over a Bluetooth or Wi-Fi socket: CableCoroutine's readers (cases 4 and 6). */
internal suspend fun initializeCar(transport: CarConnection, onLine: (String) -> Unit, stop: () -> Boolean) {
    app.glance.appwidget.CableCoroutine(if (transport is BluetoothTransport) 4 else 6, null, null, transport, stop, onLine).invoke(null)
}

/** Requests and the bus monitor over the USB cable. */
internal object ObdRequest {
    suspend fun send(usb: UsbObdAdapter, command: String, timeoutMs: Long): List<String> = runRequest(usb, command, timeoutMs, 1)

    suspend fun monitor(usb: UsbObdAdapter, stop: () -> Boolean, onLine: (String) -> Unit) = monitor(usb, onLine, stop)
}

/** Console lines of the USB adapter. */
internal object ObdCodec {
    /** The next non-empty line from [next] (a byte, or -1 when the cable stays quiet); null on quiet. */
    fun readObdLine(next: () -> Int): String? {
        val line = StringBuilder()
        while (true) {
            val b = next()
            if (b < 0) return null
            val c = b.toChar()
            if (c == '\r' || c == '\n' || c == '>') {
                if (line.isNotBlank()) return line.toString().trim()
            } else line.append(c)
        }
    }
}
