/*
 * Drives a Bluetooth LE link to an OBD-style adapter. connectDevice opens the GATT connection and
 * loads what was learned about that address. requestData sends one command in payload-sized chunks
 * and waits for a single reply frame, and connectCar streams monitor lines out of raw incoming
 * chunks. Every write goes through writeChunk, which picks a write type and may wait on
 * pendingWrite for its status. Shared state sits in public fields (two queues, two deferreds, the
 * framer handle) and close resets all of it, so either request method throws IOException until
 * connectDevice has succeeded.
 */
package adapter

import app.dashboard.AdapterProbe
import app.dashboard.CarConnection
import app.dashboard.CoroutineJobHandle
import app.dashboard.FieldValueReader

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.os.Build
import androidx.glance.appwidget.protobuf.j_2
import com.fenmelix.rpmlive.Native.INSTANCE as Native
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import app.holder.TypedHolder
import util.gattStatusText
import util.shortForm
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue

class BleSession(
    val application: Application,
    val log: (String) -> Unit,
) : CarConnection {

    var gatt: BluetoothGatt? = null
    var writeCharacteristic: BluetoothGattCharacteristic? = null
    var notifyCharacteristic: BluetoothGattCharacteristic? = null

    /** Handle of the native framer; 0 while none is open. */
    var framerHandle: Int = 0

    /**
     * Per-address memory as this class uses it: text holds the device address, count the largest
     * request answered, value the learned byte limit, name the command that left the adapter mute,
     * and active whether writes skip the response; preferences persist these under keys suffixed
     * with the address.
     */
    val adapterMemory = FieldValueReader(TypedHolder(application), CoroutineJobHandle { log(it.toString()) })

    /** Bytes per write; the default ATT MTU of 23 less its 3-byte header. */
    var payloadSize = 20

    /**
     * A fresh deferred per connectDevice call; true means the link is ready, and it is awaited for
     * at most 15 s.
     */
    var connectResult: CompletableDeferred<Boolean>? = null

    /**
     * Cleared at the start of each connectDevice call; if it is set when the wait fails, its text
     * becomes the failure reason instead of the generic timeout message.
     */
    @Volatile var connectError: String? = null

    /** The outstanding write's status. */
    @Volatile var pendingWrite: CompletableDeferred<Int>? = null

    /**
     * Whether each write waits for the stack's result; cleared once the stack
     * reports none, after which writes are only paced.
     */
    var pacingWrites = true

    /**
     * Reply frames read by requestData one at a time; cleared before each command and on close so
     * a stale frame is never taken as the reply.
     */
    val pendingFrames = ConcurrentLinkedQueue<String>()

    /**
     * Raw byte chunks read only by connectCar's loop, cleared on entry and again in its finally
     * block.
     */
    val outgoingChunks = ConcurrentLinkedQueue<ByteArray>()

    /**
     * True only while connectCar runs; its finally block sets it back.
     */
    @Volatile var monitoring = false

    private var deviceName: String? = null

    val gattCallback = GattCallback(1, this)

    /** A GATT connection exists and both characteristics are known. */
    override val isConnected: Boolean
        get() = gatt != null && writeCharacteristic != null && notifyCharacteristic != null

    override fun getDeviceName(): String? = deviceName

    override fun getBatteryLevel(): Int? = adapterMemory.value

    /**
     * Sends [cmd], waits up to [millis] for the reply and returns its
     * non-empty lines without the echoed command.
     */
    override suspend fun requestData(cmd: String, millis: Long): List<String> {
        val bluetoothGatt = gatt ?: throw IOException("not connected")
        val characteristic = writeCharacteristic ?: throw IOException("no write characteristic")
        // The allowlist check runs before any state is touched or byte written.
        if (!AdapterProbe.isValidCommand(cmd)) {
            throw SecurityException("refused by the outbound allowlist: $cmd")
        }
        // Non-null only when a limit is known and the command's hex byte count exceeds it; e.g.
        // limit 4 and a 6-byte command gives the message, while a command with no hex byte count
        // always passes.
        val tooBig = adapterMemory.value?.let { known ->
            AdapterProbe.hexByteCount(cmd)?.takeIf { it > known }?.let {
                "this adapter went mute on ${adapterMemory.name ?: "a longer request"} " +
                    "and has only ever answered $known bytes; $it-byte requests are " +
                    "not sent to it"
            }
        }
        if (tooBig != null) throw j_2(tooBig)

        // Clearing the queue and resetting the framer here means only bytes that arrive after this
        // command can form its reply.
        pendingFrames.clear()
        Native.framerReset(framerHandle)

        // The carriage return terminates the command. With payloadSize 20, a 45-byte command goes
        // out as writes of 20, 20 and 5 bytes, and the first failed write aborts the rest.
        val bytes = (cmd + "\r").toByteArray(Charsets.UTF_8)
        var offset = 0
        while (offset < bytes.size) {
            val end = minOf(offset + payloadSize, bytes.size)
            if (!writeChunk(bluetoothGatt, characteristic, bytes.copyOfRange(offset, end))) {
                throw IOException("write failed: $cmd")
            }
            offset = end
        }

        // Polls every 8 ms and takes only the first frame; null means nothing arrived within
        // millis.
        val reply = withTimeoutOrNull(millis) {
            while (pendingFrames.isEmpty()) delay(8)
            pendingFrames.poll()
        }
        if (reply != null) {
            // A reply raises the in-memory count and stores answered.<address> only when the new
            // size beats the stored one, so the persisted value only grows.
            AdapterProbe.hexByteCount(cmd)?.let { sent ->
                if (sent > adapterMemory.count) {
                    adapterMemory.count = sent
                    adapterMemory.text?.let { addr ->
                        if ((adapterMemory.readInt("answered.$addr") ?: 0) < sent) {
                            adapterMemory.preferences.putPreference("answered.$addr", sent.toString())
                        }
                    }
                }
            }
            // For example "010C\n41 0C 1A F8\n" yields ["41 0C 1A F8"], because the echoed command
            // and blank lines are dropped.
            return reply.split('\n')
                .map { it.trim() }
                .filter { it.isNotEmpty() && it != cmd }
        }
        log("$cmd timed out — waiting for the adapter's prompt, link left up")

        // A late prompt means the adapter is still answering.
        val late = withTimeoutOrNull(3_000) {
            while (pendingFrames.isEmpty()) delay(8)
            pendingFrames.poll()
        }
        if (late != null) {
            log("the adapter prompted after $cmd — carrying on without dropping the link")
            throw IOException("timed out: $cmd")
        }
        log("no prompt in 3 s after $cmd — the adapter has stopped answering")

        // Remember the command that silenced the adapter and cap the request
        // size below it, then end the connection.
        val memory = adapterMemory
        val report = memory.jobHandle
        val preferences = memory.preferences
        // The mute-making command is remembered in memory and, if it differs from the stored one,
        // in preferences, with a single report.
        memory.name = cmd
        memory.text?.let { address ->
            if (preferences.getPreference("wedged.$address") != cmd) {
                preferences.putPreference("wedged.$address", cmd)
                report("remembered: $cmd leaves this adapter mute")
            }
            AdapterProbe.hexByteCount(cmd)?.let { wanted ->
                val answered = memory.count
                val max = maxOf(answered, memory.readInt("answered.$address") ?: 0)
                val learned = memory.readInt("limit.$address") ?: Int.MAX_VALUE
                // The limit sits one byte below the command that went unanswered, no higher than
                // the most ever answered, and never above an earlier limit; e.g. answered 4,
                // stored 6, wanted 8, no earlier limit gives min(MAX, min(6, 7)) = 6. It is kept
                // only if it is at least 2 and lower than before.
                val limit = minOf(learned, minOf(max, wanted - 1))
                if (limit >= 2 && limit < learned) {
                    preferences.putPreference("limit.$address", limit.toString())
                    memory.value = limit
                    report("remembered: this adapter answers at most $limit-byte requests")
                }
            }
        }
        // The link is closed only on this path, after a command leaves the adapter mute.
        close()
        throw IOException("timed out: $cmd — the adapter has stopped answering")
    }

    /**
     * Starts the adapter's monitor (ATMA) and hands every line it prints to
     * [onLine] until [keepGoing] returns true or the link is lost.
     */
    override suspend fun connectCar(
        onLine: (String) -> Unit,
        keepGoing: () -> Boolean,
    ) {
        val bluetoothGatt = gatt ?: throw IOException("not connected")
        val characteristic = writeCharacteristic ?: throw IOException("no write characteristic")
        // Chunks left from earlier traffic would otherwise be parsed as monitor output.
        outgoingChunks.clear()
        monitoring = true
        try {
            // Lines are split on their own terminators; the native framer is
            // not used here.
            val partial = StringBuilder()
            val bytes = ("ATMA\r").toByteArray(Charsets.UTF_8)
            if (!writeChunk(bluetoothGatt, characteristic, bytes)) throw IOException("write failed: ATMA")
            // The loop ends as soon as keepGoing() returns true or isConnected turns false, for
            // example after close.
            while (!keepGoing() && isConnected) {
                val chunk = outgoingChunks.poll()
                if (chunk == null) {
                    delay(8)
                    continue
                }
                for (byte in chunk) {
                    // Each byte maps directly to one char. CR, LF or '>' ends a line, and empty
                    // lines and the ATMA echo are skipped, so "ATMA\r7E8 03\r>" delivers only "7E8
                    // 03".
                    val c = (byte.toInt() and 0xFF).toChar()
                    if (c == '\n' || c == '\r' || c == '>') {
                        val line = partial.toString().trim()
                        partial.setLength(0)
                        if (line.isNotEmpty() && line != "ATMA") onLine(line)
                    } else partial.append(c)
                }
            }
        } finally {
            // Any character ends the monitor.
            withContext(NonCancellable) { writeChunk(bluetoothGatt, characteristic, ("\r").toByteArray()) }
            // After the stopping CR, which is written even when the coroutine was cancelled, the
            // queues and framer are reset so the next requestData starts from a clean state.
            monitoring = false
            outgoingChunks.clear()
            pendingFrames.clear()
            Native.framerReset(framerHandle)
        }
    }

    override suspend fun connectDevice(device: BluetoothDevice): Result<Unit> {
        // Releases any earlier link and framer before opening a new framer for this connection.
        close()
        framerHandle = Native.framerOpen()
        connectError = null
        val result = CompletableDeferred<Boolean>().also { connectResult = it }

        val memory = adapterMemory
        val address = device.address
        val preferences = memory.preferences
        val report = memory.jobHandle
        // Per-address memory is reset first and then refilled from preferences, so nothing carries
        // over from the previous device.
        memory.text = address
        memory.active = false
        memory.enabled = false
        memory.name = null
        memory.value = null
        memory.count = memory.readInt("answered.$address") ?: 0

        if (preferences.getPreference("writeNR.$address") != null) {
            memory.active = true
            memory.enabled = true
            report("known to want writes without a response")
        }
        val wedge = preferences.getPreference("wedged.$address")
        if (wedge != null) {
            memory.name = wedge
            report("known to go mute on $wedge")
        }
        val limit = memory.readInt("limit.$address")
        if (limit != null) {
            memory.value = limit
            report("known to answer at most $limit-byte requests")
        } else if (wedge != null) {
            // With a remembered mute command but no stored limit, a 2-byte limit is seeded, but
            // only if that command was longer than 2 bytes.
            AdapterProbe.hexByteCount(wedge)?.takeIf { it > 2 }?.let {
                preferences.putPreference("limit.$address", "2")
                memory.value = 2
                report("seeded a 2-byte limit from the remembered $wedge")
            }
        }

        log("connecting to ${device.name ?: "unnamed"} (${device.address})")
        gatt = device.connectGatt(application, false, gattCallback, BluetoothDevice.TRANSPORT_LE)

        // ok is null on timeout or false if the deferred reported failure; both close the link and
        // return a failure.
        val ok = withTimeoutOrNull(15_000) { result.await() }
        if (ok != true) {
            val reason = connectError ?: "nothing in 15 s — the adapter is bonded to another phone, out of range, or the ignition is off"
            log("connect failed: $reason")
            close()
            return Result.failure(IOException(reason))
        }
        // deviceName is set only after a successful connect, and close clears it again.
        deviceName = device.name ?: device.address
        val writeUuid = writeCharacteristic?.uuid?.shortForm()
        val notifyUuid = notifyCharacteristic?.uuid?.shortForm()
        log("ready — write $writeUuid, notify $notifyUuid, $payloadSize-byte payloads")
        return Result.success(Unit)
    }

    /**
     * Writes one chunk and, while [pacingWrites] is set, waits up to a second
     * for its result. Returns whether the write went through.
     */
    @Suppress("DEPRECATION")
    suspend fun writeChunk(
        bluetoothGatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        bytes: ByteArray,
    ): Boolean {
        val withResponseAllowed = (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_WRITE) != 0
        val noResponseAllowed = (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0
        // An adapter known not to answer write requests is written without a
        // response wherever the characteristic allows it.
        var withResponse = withResponseAllowed && (!adapterMemory.active || !noResponseAllowed)
        while (true) {
            // pendingWrite is published before the write is issued. close completes it with -1,
            // which this loop treats as a failed write.
            val done = CompletableDeferred<Int>().also { pendingWrite = it }
            val writeType = if (withResponse) {
                BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
            } else {
                BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
            }
            // From API 33 the call returns a status code; older levels take the write type and
            // value from the characteristic and return a boolean.
            val queued = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bluetoothGatt.writeCharacteristic(characteristic, bytes, writeType) == BluetoothGatt.GATT_SUCCESS
            } else {
                characteristic.writeType = writeType
                characteristic.value = bytes
                bluetoothGatt.writeCharacteristic(characteristic)
            }
            if (!queued) {
                pendingWrite = null
                log("the stack did not accept a write to ${characteristic.uuid.shortForm()}")
                return false
            }
            // Once pacing is off, each write just waits 8 ms and counts as sent.
            if (!pacingWrites) {
                delay(8)
                return true
            }
            // A missing result within a second turns pacing off for good, because nothing in this
            // class sets pacingWrites back to true.
            val result = withTimeoutOrNull(1_000) { done.await() }
            pendingWrite = null
            if (result == null) {
                pacingWrites = false
                log("the stack reported no result for a write — pacing writes from here on")
                return true
            }
            if (result == BluetoothGatt.GATT_SUCCESS) return true
            log("write to ${characteristic.uuid.shortForm()} failed: ${result.gattStatusText()}")
            // The retry happens at most once per session: setting active makes this condition
            // false from then on, and connectDevice restores active from preferences.
            if (withResponse && noResponseAllowed && !adapterMemory.active) {
                adapterMemory.active = true
                log("retrying without a response — this adapter does not answer write requests")
                // Drop any partial frame left from the failed write.
                Native.framerReset(framerHandle)
                withResponse = false
                continue
            }
            return false
        }
    }

    override fun close() {
        if (gatt != null) log("closing the link")
        runCatching { gatt?.disconnect() }
        runCatching { gatt?.close() }
        gatt = null
        writeCharacteristic = null
        notifyCharacteristic = null
        deviceName = null
        pendingFrames.clear()
        // Wakes a writeChunk waiting on its result so it returns failure instead of waiting out
        // its one-second timeout.
        pendingWrite?.takeIf { !it.isCompleted }?.complete(-1)
        pendingWrite = null
        if (framerHandle != 0) {
            Native.framerClose(framerHandle)
            framerHandle = 0
        }
    }

    /**
     * The UUID strings are parsed once when the companion object is initialised.
     */
    companion object {
        /** Service UUIDs looked for on an adapter. */
        @JvmField
        val SERVICE_UUIDS: List<UUID> = listOf(
            "0000FFF0-0000-1000-8000-00805F9B34FB",
            "0000FFE0-0000-1000-8000-00805F9B34FB",
            "000018F0-0000-1000-8000-00805F9B34FB",
            "0000BEEF-0000-1000-8000-00805F9B34FB",
            "E7810A71-73AE-499D-8C15-FAA9AEF0C3F2",
        ).map { UUID.fromString(it) }

        /** The client characteristic configuration descriptor. */
        @JvmField
        val CLIENT_CONFIG_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB")
    }
}
