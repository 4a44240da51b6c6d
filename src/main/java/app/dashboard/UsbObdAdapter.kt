/*
 * Connects to an ELM327-style OBD adapter over a USB serial cable and moves console bytes to and
 * from it. openDevice picks a driver for the device's chip and asks the user for USB permission
 * when needed. It then takes the first interface that has bulk in and out endpoints and that the
 * driver probes successfully, claims it, and confirms the adapter through verifyAdapter's ATZ
 * banner check. Every failure comes back as a Result failure. The connection, endpoint and chip
 * fields are then shared by readByte, write and flushInput, and close resets all of them so a
 * later open starts from nothing.
 */
package app.dashboard

import android.app.Application
import android.app.PendingIntent
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.os.Build
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class UsbObdAdapter(@JvmField val app: Application) : CarConnection {

    /**
     * isConnected reports only whether this is set; openDevice sets it before the banner check,
     * and close clears it.
     */
    var connection: UsbDeviceConnection? = null
    private var iface: UsbInterface? = null
    private var readEndpoint: UsbEndpoint? = null
    private var writeEndpoint: UsbEndpoint? = null
    private var chip: UsbDriver? = null
    private var deviceName: String? = null
        private set

    // bulkTransfer hands one endpoint-sized chunk at a time; the console answers
    // in lines, so single bytes are pulled out of a small refillable buffer.
    private val buffer = ByteArray(4096)
    /**
     * bufferPos is the next unread byte and bufferEnd is one past the last valid byte; when they
     * are equal, readByte must refill the buffer with a new transfer.
     */
    private var bufferPos = 0
    private var bufferEnd = 0

    override val isConnected: Boolean get() = connection != null
    override fun getDeviceName(): String? = deviceName
    override fun getBatteryLevel(): Int? = null

    override suspend fun connectCar(log: (String) -> Unit, isActive: () -> Boolean) {
        withContext(Dispatchers.IO) { ObdRequest.monitor(this@UsbObdAdapter, isActive, log) }
    }

    /**
     * Pairing does not apply to this adapter, so this always fails and callers must go through
     * openDevice.
     */
    override suspend fun connectDevice(device: BluetoothDevice): Result<Unit> =
        Result.failure(IOException("USB adapters are chosen from the cable list, not paired"))

    @Suppress("ReturnCount")
    suspend fun openDevice(device: UsbDevice): Result<Unit> {
        val manager = app.getSystemService(Context.USB_SERVICE) as? UsbManager
            ?: return Result.failure(IOException("no USB support on this phone"))
        // The failure message names both IDs as four-digit hex, so vendor 4660 with product 1
        // reads 0x1234:0x0001.
        val driver = chipFor(device) ?: return Result.failure(
            IOException(
                "unrecognised USB serial chip — " +
                    "0x%04X".format(device.vendorId) + ":" + "0x%04X".format(device.productId),
            ),
        )

        // Suspends until the permission broadcast arrives; the receiver resumes with the granted
        // extra, and a missing extra counts as refused.
        if (!manager.hasPermission(device)) {
            val granted = suspendCancellableCoroutine<Boolean> { continuation ->
                val action = app.packageName + ".USB_PERMISSION"
                val receiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        // The receiver unregisters itself first, so it handles at most one
                        // broadcast.
                        app.unregisterReceiver(this)
                        if (intent.action == action) {
                            continuation.resume(
                                intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false),
                            )
                        }
                    }
                }
                // API 33 and later use the overload that takes RECEIVER_NOT_EXPORTED; older
                // versions use the overload without flags.
                val flags = Context.RECEIVER_NOT_EXPORTED
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    app.registerReceiver(receiver, IntentFilter(action), flags)
                } else {
                    @Suppress("UnspecifiedRegisterReceiverFlag")
                    app.registerReceiver(receiver, IntentFilter(action))
                }
                // If the waiting coroutine is cancelled, the receiver is removed here instead.
                continuation.invokeOnCancellation { app.unregisterReceiver(receiver) }

                // The intent is limited to this package. FLAG_MUTABLE on API 31 and later lets the
                // system add EXTRA_PERMISSION_GRANTED to it.
                val pending = PendingIntent.getBroadcast(
                    app,
                    0,
                    Intent(action).setPackage(app.packageName),
                    PendingIntent.FLAG_UPDATE_CURRENT or
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0,
                )
                manager.requestPermission(device, pending)
            }
            if (!granted) return Result.failure(IOException("permission for the cable was refused"))
        }

        // Opening, probing and the banner exchange all block, so they run on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            val conn = manager.openDevice(device)
                ?: return@withContext Result.failure(IOException("could not open the cable"))
            var claimed: UsbInterface? = null
            var inEp: UsbEndpoint? = null
            var outEp: UsbEndpoint? = null
            var wanted: UsbInterface? = null
            // The chips are set to the ELM327's default serial rate.
            val baudRate = 38400
            // For each interface, the last bulk IN and the last bulk OUT endpoint are kept;
            // endpoints of any other transfer type are ignored.
            for (i in 0 until device.interfaceCount) {
                val candidate = device.getInterface(i)
                var candidateIn: UsbEndpoint? = null
                var candidateOut: UsbEndpoint? = null
                for (e in 0 until candidate.endpointCount) {
                    val endpoint = candidate.getEndpoint(e)
                    when {
                        endpoint.type != UsbConstants.USB_ENDPOINT_XFER_BULK -> Unit
                        endpoint.direction == UsbConstants.USB_DIR_IN -> candidateIn = endpoint
                        else -> candidateOut = endpoint
                    }
                }
                // Interfaces lacking either direction are never offered to the driver's probe.
                if (candidateIn == null || candidateOut == null) continue
                // Ask the driver which interface it can talk through.
                if (driver.probe(conn, candidate, baudRate)) {
                    wanted = candidate
                    inEp = candidateIn
                    outEp = candidateOut
                    break
                }
            }
            // When no interface passed the probe, the opened connection is closed before the
            // failure is returned.
            if (wanted == null) {
                conn.close()
                return@withContext Result.failure(IOException("could not find the adapter on the cable"))
            }
            conn.claimInterface(wanted, true)
            // The fields must be set before verifyAdapter runs, because it talks to the adapter
            // through readByte and write, and those return -1 or throw when connection or the
            // endpoints are null.
            connection = conn
            iface = wanted
            claimed = wanted
            readEndpoint = inEp
            writeEndpoint = outEp
            chip = driver
            deviceName = describeDevice(device)

            // When verification fails, close releases the claimed interface and clears every field
            // that was just set.
            if (!verifyAdapter(this@UsbObdAdapter, driver, conn, claimed, baudRate)) {
                close()
                return@withContext Result.failure(
                    IOException("the cable answered nothing like an ELM327 adapter"),
                )
            }
            Result.success(Unit)
        }
    }

    override suspend fun requestData(command: String, timeoutMs: Long): List<String> =
        withContext(Dispatchers.IO) { ObdRequest.send(this@UsbObdAdapter, command, timeoutMs) }

    /**
     * Drains bytes until a 20 ms read yields nothing, so stale output is not taken as the reply to
     * the next command.
     */
    fun flushInput() {
        while (readByte(20) >= 0) Unit
        bufferPos = 0
        bufferEnd = 0
    }

    /** The next byte, or -1 when the cable has nothing more to say within [timeoutMs]. */
    fun readByte(timeoutMs: Int): Int {
        // Refills from a single bulk transfer only when every buffered byte has been handed out.
        if (bufferPos >= bufferEnd) {
            val conn = connection ?: return -1
            val ep = readEndpoint ?: return -1
            val count = conn.bulkTransfer(ep, buffer, buffer.size, timeoutMs)
            // If a transfer fails, times out, or is no longer than the head that headerSize
            // reports (0 with no chip), it gives no console bytes and counts as nothing read.
            if (count <= chip?.headerSize ?: 0) {
                bufferPos = 0
                bufferEnd = 0
                return -1
            }
            // With headerSize 2, a transfer of 10 bytes sets bufferEnd to 10 and bufferPos to 2.
            // That yields 8 console bytes, the first of which is returned at once.
            bufferEnd = count
            bufferPos = chip?.headerSize ?: 0
            // The chip may put status bytes at the head of every packet; the
            // console only ever sees the rest.
            return buffer[bufferPos++].toInt() and 0xFF
        }
        // Masking with 0xFF gives 0..255, so a real byte never collides with the -1 that means
        // nothing read.
        return buffer[bufferPos++].toInt() and 0xFF
    }

    /**
     * Keeps sending until the chip has accepted every byte, each transfer waiting up to 1000 ms.
     * If 64 of 300 bytes go out first, the next transfer sends a copy of bytes 64 to 299. A result
     * of zero or less throws.
     */
    fun write(bytes: ByteArray) {
        val conn = connection ?: throw java.io.IOException("not connected")
        val ep = writeEndpoint ?: throw java.io.IOException("not connected")
        var sent = 0
        while (sent < bytes.size) {
            val chunk = if (sent == 0) bytes else bytes.copyOfRange(sent, bytes.size)
            val count = conn.bulkTransfer(ep, chunk, chunk.size, 1000)
            if (count <= 0) throw java.io.IOException("the cable stopped accepting data")
            sent += count
        }
    }

    /**
     * Each release step is wrapped in runCatching, so a failing release or close still lets the
     * fields and buffer indices be reset; with no connection, only the fields are cleared.
     */
    override fun close() {
        runCatching { connection?.let { c -> iface?.let { c.releaseInterface(it) } } }
        runCatching { connection?.close() }
        connection = null
        iface = null
        readEndpoint = null
        writeEndpoint = null
        chip = null
        deviceName = null
        bufferPos = 0
        bufferEnd = 0
    }

    // The link's parts under the names CableCoroutine's cable connect sets them by.
    var usbInterface: UsbInterface? get() = iface; set(value) { iface = value }
    var endpointIn: UsbEndpoint? get() = readEndpoint; set(value) { readEndpoint = value }
    var endpointOut: UsbEndpoint? get() = writeEndpoint; set(value) { writeEndpoint = value }
    var driver: UsbDriver? get() = chip; set(value) { chip = value }
    var deviceDescription: String? get() = deviceName; set(value) { deviceName = value }

    companion object {
        /** The banner check at [baudRate] (CableCoroutine tries 38400, then 115200). */
        suspend fun handshake(adapter: UsbObdAdapter, driver: UsbDriver, conn: UsbDeviceConnection, iface: UsbInterface, baudRate: Int) =
            verifyAdapter(adapter, driver, conn, iface, baudRate)

        fun describe(device: UsbDevice): String = describeDevice(device)

        /**
         * The product name, when the device reports a non-blank one, followed
         * by the name of the chip it talks through.
         */
        fun describeDevice(device: UsbDevice): String {
            val product = device.productName?.takeIf { it.isNotBlank() }
            val chip = chipFor(device)?.name ?: "USB serial"
            return if (product != null) "$product · $chip" else chip
        }

        /**
         * The driver for this device, or null when it is not a recognised
         * serial chip or CDC device.
         */
        fun chipFor(device: UsbDevice): UsbDriver? = when {
            // Vendor ID alone picks the chip, checked in this order; the product ID is never
            // consulted.
            device.vendorId == 6790 -> UsbSerialChip.CH340
            device.vendorId == 1027 -> UsbSerialChip.FTDI
            device.vendorId == 4292 -> UsbSerialChip.CP210x
            // Otherwise the device counts as CDC when either its device class or any interface
            // class is communications or CDC data.
            device.deviceClass == UsbConstants.USB_CLASS_COMM -> UsbSerialChip.CDC
            (0 until device.interfaceCount).any { i ->
                val c = device.getInterface(i).interfaceClass
                c == UsbConstants.USB_CLASS_COMM || c == UsbConstants.USB_CLASS_CDC_DATA
            } -> UsbSerialChip.CDC
            else -> null
        }

        /**
         * Probes the chip, resets the adapter with ATZ and checks that the
         * banner it answers with looks like an ELM327 or OBD console.
         */
        @JvmStatic // GatewayContinuation.java resumes it statically
        suspend fun verifyAdapter(
            adapter: app.dashboard.UsbObdAdapter,
            driver: app.dashboard.UsbDriver,
            conn: UsbDeviceConnection,
            iface: UsbInterface,
            baudRate: Int,
        ): Boolean {
            // The probe sets the chip up at baudRate; if it refuses, nothing is written.
            if (!driver.probe(conn, iface, baudRate)) return false
            // Stale input is dropped before the reset so earlier output cannot be read as the
            // banner.
            adapter.flushInput()
            runCatching { adapter.write("ATZ\r".toByteArray(Charsets.US_ASCII)) }
                .getOrElse { return false }
            // The banner has to arrive within two seconds; the echoed ATZ before it is skipped.
            val banner = withTimeoutOrNull(2_000) {
                // Lines are read one after another, and the first that is not exactly ATZ counts
                // as the banner. If the line reader yields null, the sequence ends, firstOrNull
                // gives null, and the elvis returns false.
                generateSequence { ObdCodec.readObdLine { adapter.readByte(1_500) } }.firstOrNull { it != "ATZ" }
            } ?: return false
            // The prefixes match regardless of case, so both "ELM327 v1.5" and a bare "v2.1" pass.
            return banner.startsWith("ELM", ignoreCase = true) ||
                banner.startsWith("OBD", ignoreCase = true) ||
                banner.startsWith("v1.", ignoreCase = true) ||
                banner.startsWith("v2.", ignoreCase = true)
        }
    }
}
