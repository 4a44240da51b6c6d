/*
 * Configures the line settings of several USB-to-serial adapter chip families and runs SSM2
 * identify and read exchanges over a car connection. Each instance carries one chipType code, and
 * getName, getHeaderSize and probe all branch on it. Any code other than 1, 2 or 3, including
 * GENERIC, gets the FTDI name, header size and setup. The two suspend methods send ATCAF0 first
 * and ATCAF1 at exit, and leave frame building and parsing to Native.
 */
package app.dashboard

import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbInterface
import com.fenmelix.rpmlive.Native.INSTANCE as Native
import e2.ProbeConfig
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class UsbSerialChip(val chipType: Int) : UsbDriver {
    /**
     * One shared instance per chip family. The code passed in decides every branch below.
     */
    companion object {
        val FTDI = UsbSerialChip(0)
        val CDC = UsbSerialChip(1)
        val CH340 = UsbSerialChip(2)
        val CP210x = UsbSerialChip(3)
        val GENERIC = UsbSerialChip(4)

        fun sendVendorRequest(connection: UsbDeviceConnection, request: Int, value: Int, index: Int): Boolean {
            // Sends a vendor request with no data stage (host to device, 1 second timeout). A
            // negative transfer result counts as failure.
            return connection.controlTransfer(0x40, request, value, index, null, 0, 1000) >= 0
        }
    }

    override fun getName(): String {
        return when (chipType) {
            0 -> "FTDI"
            1 -> "CDC"
            2 -> "CH340"
            3 -> "CP210x"
            else -> "FTDI"
        }
    }

    /**
     * The FTDI path reports 2 header bytes per read; the other chip types report none.
     */
    override fun getHeaderSize(): Int {
        return when (chipType) {
            0 -> 2
            1 -> 0
            2 -> 0
            3 -> 0
            else -> 2
        }
    }

    /**
     * Returns true only if every transfer whose result is checked succeeds. The && chains and
     * if/else stop at the first failure, so later steps are skipped.
     */
    override fun probe(connection: UsbDeviceConnection, usbInterface: UsbInterface, baudRate: Int): Boolean {
        return when (chipType) {
            1 -> {
                // CDC line coding: the rate fills the low three bytes in little-endian order, with
                // the fourth byte zero, so rates above 16777215 lose their high bits. After that
                // come stop bits 0, parity 0 and data bits 8.
                val lineCoding = byteArrayOf((baudRate and 255).toByte(), (baudRate shr 8 and 255).toByte(), (baudRate shr 16 and 255).toByte(), 0, 0, 0, 8)
                connection.controlTransfer(33, 32, 0, usbInterface.getId(), lineCoding, 7, 1000) >= 0 && connection.controlTransfer(33, 34, 3, usbInterface.getId(), null, 0, 1000) >= 0
            }
            2 -> {
                // The 2-byte read and vendor request 161 must both succeed before any rate is
                // computed.
                if (connection.controlTransfer(192, 95, 0, 0, ByteArray(2), 2, 1000) < 0) false else if (!sendVendorRequest(connection, 161, 0, 0)) false else {
                    val divisorValue: Int? = if (baudRate <= 0) null else {
                        // First prescaler (3 down to 0) whose lowest reachable rate lies below the requested one
                        val baseDivisor = (3 downTo 0).firstOrNull { k -> baudRate > 48000000 / ((1 shl 11 - k * 3) * 512) }
                        if (baseDivisor == null) null else {
                            val shift = baseDivisor * 3
                            val shifted12 = 12 - shift
                            val shifted11 = 11 - shift
                            var div = 48000000 / ((1 shl shifted11) * baudRate)
                            // Continuing 9600: div = 48000000/(32*9600) = 156. That lies in
                            // 9..255, so the finer shift is kept and use12 is false.
                            val use12 = div !in 9..255
                            if (use12) div = 48000000 / ((1 shl shifted12) * baudRate)
                            // For 9600 this gives 2 | (100 shl 8) | 4 | 128 = 25734. A div outside
                            // 2..255 yields null, which makes probe return false.
                            if (div in 2..255) baseDivisor or ((256 - div) shl 8) or ((if (use12) 0 else 1) shl 2) or 128 else null
                        }
                    }
                    // The computed value goes out as the index of request 154, and the later
                    // requests follow in a fixed order.
                    if (divisorValue == null) false else if (!sendVendorRequest(connection, 154, 4882, divisorValue)) false else if (!sendVendorRequest(connection, 154, 9496, 195)) false else {
                        connection.controlTransfer(192, 149, 1798, 0, ByteArray(2), 2, 1000)
                        if (!sendVendorRequest(connection, 161, 20511, 55562)) false else sendVendorRequest(connection, 164, 159, 0)
                    }
                }
            }
            3 -> {
                // The first request must succeed before the rate is sent. The rate uses the same
                // 3-byte little-endian layout, padded to 4 bytes.
                if (connection.controlTransfer(65, 0, 1, usbInterface.getId(), null, 0, 1000) < 0) false else {
                    val lineControlData = byteArrayOf((baudRate and 255).toByte(), (baudRate shr 8 and 255).toByte(), (baudRate shr 16 and 255).toByte(), 0)
                    val lineControlOk = connection.controlTransfer(65, 30, 0, usbInterface.getId(), lineControlData, lineControlData.size, 1000) >= 0
                    lineControlOk && connection.controlTransfer(65, 3, 2048, usbInterface.getId(), null, 0, 1000) >= 0 && connection.controlTransfer(65, 7, 771, usbInterface.getId(), null, 0, 1000) >= 0
                }
            }
            else -> {
                val resetOk = connection.controlTransfer(64, 0, 0, usbInterface.getId() + 1, null, 0, 1000) >= 0
                // Any rate above 1500000 gives an integer part below 2 and is rejected, so probe
                // fails.
                val setDivisorValue = if (baudRate <= 0 || baudRate > 3000000) null else {
                    val d = 3000000.0 / baudRate
                    val integerPart = d.toInt()
                    // Rounds the fractional part to eighths, and the table maps that count to the
                    // chip's fraction code. Example for 9600: d = 312.5, eighths = 4, code 1, so
                    // the divisor is (1 shl 14) or 312 = 16696.
                    val eighths = Math.round((d - integerPart) * 8).toInt()
                    val fraction = intArrayOf(0, 3, 2, 4, 1, 5, 6, 7)[eighths and 7]
                    if (integerPart >= 2) (fraction shl 14) or integerPart else null
                }
                val baudRateOk = if (resetOk && setDivisorValue != null) {
                    val divisor = setDivisorValue
                    // The low 16 bits go in value and the next 16 bits in index. For every
                    // accepted rate the index is 0.
                    val setDivisorTransfer = connection.controlTransfer(64, 3, divisor and 65535, (divisor shr 16) and 65535, null, 0, 1000)
                    setDivisorTransfer >= 0 && connection.controlTransfer(64, 4, 8, usbInterface.getId() + 1, null, 0, 1000) >= 0
                } else false
                baudRateOk
            }
        }
    }

    suspend fun identifyEcu(car: CarConnection, config: ProbeConfig): EcuIdentity? {
        // A null opcode list returns null before anything is sent to the adapter.
        val opcodes = Native.ssm2Opcodes() ?: return null
        val list = opcodes.split("\n")
        // These setup commands are sent best-effort; a failure or timeout is ignored.
        runCatching { car.requestData("ATSH7E0", 5000L) }
        runCatching { car.requestData("ATCRA7E8", 5000L) }
        runCatching { car.requestData("ATCAF0", 5000L) }
        try {
            var identity: EcuIdentity? = null
            val opcodeIterator = list.iterator()
            while (true) {
                val opcode: String
                if (!opcodeIterator.hasNext()) break
                opcode = opcodeIterator.next()
                config.log("SSM2 init: trying 0x$opcode")
                // Each opcode gets up to 8 seconds. A failed request moves on to the next opcode.
                val frame = runCatching { car.requestData(opcode, 8000L) }.getOrNull()
                if (frame == null) continue
                config.log("  <- ${frame.joinToString(" | ")}")
                val payload = Native.payload(frame.joinToString("\n"))
                if (payload.isEmpty()) continue
                // The first opcode whose payload Native parses into identity text ends the loop.
                // Later opcodes are not tried.
                val identityText = Native.ssm2Identity(payload, opcode)
                if (identityText == null) {
                    config.log("  not an init response")
                    continue
                }
                val fields = identityText.split("\t")
                val ecuId = fields[0]
                // The second tab-separated field is the capability byte count. If it is missing or
                // not an integer, the count is 0.
                val capabilityBytes = fields.getOrNull(1)?.let { v -> v.toIntOrNull() } ?: 0
                identity = EcuIdentity(ecuId, capabilityBytes)
                config.log("  ECU ID $ecuId, $capabilityBytes capability bytes")
                break
            }
            if (identity == null) config.log("SSM2: no opcode produced an init response — not a Subaru, or not on CAN")
            runCatching { car.requestData("ATCAF1", 5000L) }
            return identity
        } catch (t: Throwable) {
            runCatching { car.requestData("ATCAF1", 5000L) }
            throw t
        }
    }

    suspend fun readSsm2Reply(car: CarConnection, request: IntArray, log: (String) -> Unit): ByteArray? {
        // An empty request, or a command Native cannot build, returns null without sending
        // anything.
        if (request.isEmpty()) return null
        val command = Native.ssm2ReadRequest(request) ?: return null
        runCatching { car.requestData("ATCAF0", 3000L) }
        val frame = runCatching { car.requestData(command, 5000L) }.getOrNull()
        return try {
            if (frame == null) return null
            val payload = Native.payload(frame.joinToString("\n"))
            if (payload.isEmpty()) return null
            // One-element out parameter. When no data comes back, Native leaves a status code in
            // it, and that code picks the log line.
            val len = IntArray(1)
            val data = Native.ssm2ReadReply(payload, request.size, len)
            if (data == null) {
                when (len[0]) {
                    -2 -> log("SSM2 read: the ECU refused — negative response")
                    -3 -> log("SSM2 read: something answered that is not SSM2")
                    else -> log("SSM2 read: no usable reply")
                }
            }
            data
        } finally {
            // Runs on every exit from the try, including the early returns. NonCancellable lets
            // the ATCAF1 restore go out even when the caller's coroutine is cancelled.
            withContext(NonCancellable) { runCatching { car.requestData("ATCAF1", 5000L) } }
        }
    }
}
