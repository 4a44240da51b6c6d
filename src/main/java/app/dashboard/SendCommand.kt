package app.dashboard

import com.fenmelix.rpmlive.Native.INSTANCE as Native
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Sends one command and returns the car's lines, trimmed, without empty
 * lines and without the echoed command.
 *
 * [framesMode] picks the transport: 0 Bluetooth, 1 USB, anything else Wi-Fi.
 * Each path drops input that is already pending before it writes, so stale
 * bytes are not taken for the reply.
 */
internal suspend fun runRequest(transport: CarConnection, command: String, timeoutMs: Long, framesMode: Int): List<String> {
    val raw = when (framesMode) {
        0 -> {
            val socket = (transport as BluetoothTransport).socket ?: throw IOException("not connected")
            if (!AdapterProbe.isValidCommand(command))
                throw SecurityException("refused by the outbound allowlist: $command")
            val out = socket.outputStream
            val input = socket.inputStream

            // Whatever the car sent on its own belongs to nobody.
            while (input.available() > 0) input.read()

            out.write((command + "\r").toByteArray())
            out.flush()

            withTimeoutOrNull(timeoutMs) { input.readToPrompt().toString(Charsets.US_ASCII) }
        }

        1 -> {
            val usb = transport as UsbObdAdapter
            if (usb.connection == null) throw IOException("not connected")
            if (!AdapterProbe.isValidCommand(command))
                throw SecurityException("refused by the outbound allowlist: $command")

            usb.flushInput()
            usb.write((command + "\r").toByteArray())
            withTimeoutOrNull(timeoutMs) { usb.readLine().toString(Charsets.US_ASCII) }
        }

        else -> {
            // Reset the framer so each exchange starts from a clean state.
            val wifi = transport as WifiTransport
            val socket = wifi.socket ?: throw IOException("not connected")
            if (!AdapterProbe.isValidCommand(command))
                throw SecurityException("refused by the outbound allowlist: $command")

            Native.framerReset(wifi.framerHandle)
            val input = socket.inputStream
            while (input.available() > 0) input.read()
            try {
                val out = socket.outputStream
                out.write((command + "\r").toByteArray())
                out.flush()
            } catch (e: IOException) {
                // A socket reset by the other side can still report connected;
                // the write is the first thing that finds out, so close it.
                wifi.close()
                throw e
            }

            withTimeoutOrNull(timeoutMs) { frames(input, wifi).toString(Charsets.US_ASCII) }
        }
    } ?: throw IOException("timed out: $command")

    return raw.split('\r', '\n')
        .map { it.trim() }
        .filter { it.isNotEmpty() && it != command }
}

/** Reads from the socket and feeds the framer until it yields the first
 *  complete frame; an empty array when the stream ends first. */
private fun frames(input: InputStream, wifi: WifiTransport): ByteArray {
    while (true) {
        if (input.available() <= 0) {
            val next = input.read()
            if (next < 0) return ByteArray(0)
            val out = Native.run { framerAppend(wifi.framerHandle, byteArrayOf(next.toByte()), 1); framerTake(wifi.framerHandle)?.toByteArray() ?: ByteArray(0) }
            if (out.isNotEmpty()) return out
            continue
        }
        val buf = ByteArray(512)
        val count = input.read(buf)
        if (count < 0) return ByteArray(0)
        val out = Native.run { framerAppend(wifi.framerHandle, buf, count); framerTake(wifi.framerHandle)?.toByteArray() ?: ByteArray(0) }
        if (out.isNotEmpty()) return out
    }
}
