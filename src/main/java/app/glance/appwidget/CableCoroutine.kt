/*
 * Bundles nine unrelated suspending routines behind one suspend function object. The constructor
 * fixes caseId and five captured slots, and invoke casts the receiver and those slots to the types
 * the chosen routine needs. The routines start or reuse a widget session, run composition work,
 * stream adapter replies over Bluetooth or Wi-Fi sockets, claim a bulk USB interface and handshake
 * at two baud rates, launch work for channel items, and run a block under a slot-and-lock pair
 * where a newer caller cancels the older one. Each invoke runs one routine, and no routine
 * reassigns the slots, so an instance can be invoked again with the same captured values.
 */
package app.glance.appwidget

import android.content.Context
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.os.Bundle
import android.view.View
import app.dashboard.BluetoothTransport
import app.dashboard.WidgetUpdater as DashboardWidget
import app.dashboard.UsbDriver
import app.dashboard.UsbObdAdapter
import app.dashboard.WifiTransport
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * What each slot holds depends on caseId, so the casts in invoke throw if an instance is built
 * with values that don't match its case.
 */
class CableCoroutine(
    private val caseId: Int,
    private var first: Any?,
    private var second: Any?,
    private var third: Any?,
    private var fourth: Any?,
    private var fifth: Any?
) : suspend (Any?) -> Any? {

    /**
     * Any caseId outside 0..7 falls through to mutate. The Bluetooth, USB and Wi-Fi cases ignore
     * the receiver, and only connectUsb and mutate return a value other than Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? = when (caseId) {
        0 -> updateWidgetSession(
            receiver as g4.l_2,
            first as Context,
            second as a4.c_2,
            third as DashboardWidget,
            fourth as Bundle?,
            fifth as suspend (g4.l_2, a4.n_2) -> Unit
        )
        1 -> runPointerInput(receiver as CoroutineScope, first as x1.u_2)
        2 -> runRecomposer(
            receiver as CoroutineScope,
            first as Ref.ObjectRef<e2.c2_2?>,
            second as u0.q1_2,
            third as androidx.lifecycle.u_2,
            fourth as e2.z2_2,
            fifth as View
        )
        // The slots are read out of order here: the second slot is the composition and the first
        // is the Context.
        3 -> runComposition(
            second as u0.u_2,
            third as a4.n_2,
            first as Context,
            fourth as u0.q1_2,
            fifth as g4.a0_2
        )
        4 -> readBluetooth(third as BluetoothTransport, fourth as () -> Boolean, fifth as (String) -> Unit)
        5 -> connectUsb(third as UsbDevice, fourth as UsbManager, fifth as UsbDriver, second as UsbObdAdapter)
        6 -> readWifi(third as WifiTransport, fourth as () -> Boolean, fifth as (String) -> Unit)
        7 -> launchForLatest(
            receiver as CoroutineScope,
            second as ReceiveChannel<Any?>,
            third as y.b_2,
            fourth as u0.v0_2<*>,
            fifth as u0.v0_2<*>
        )
        else -> mutate(receiver as CoroutineScope, fourth as y.g0_2, fifth as suspend () -> Any?)
    }

    /** Starts the widget's session if it isn't running yet, then hands the session to [block]. */
    private suspend fun updateWidgetSession(
        manager: g4.l_2,
        context: Context,
        id: a4.c_2,
        widget: DashboardWidget,
        options: Bundle?,
        block: suspend (g4.l_2, a4.n_2) -> Unit
    ) {
        // The key is rebuilt from id.a for both the check and the lookup below, and the cast in
        // the lookup throws if the stored entry is missing or of another type.
        if (!manager.a(context, u.a_2.g0(id.a))) {
            manager.b(context, a4.n_2(widget, id, options))
        }
        val session = manager.a[u.a_2.g0(id.a)] as a4.n_2
        block(manager, session)
    }

    private suspend fun runPointerInput(scope: CoroutineScope, pointerScope: x1.u_2) {
        // The four function values come from the second to fifth slots rather than from
        // parameters, so case 1 needs them set at construction.
        val pressScope = b0.n1_2(pointerScope)
        b0.f2.b(
            pointerScope,
            b0.s2_2(
                scope,
                second as Function3<*, *, *, *>,
                third as Function1<*, *>,
                fourth as Function1<*, *>,
                fifth as Function1<*, *>,
                pressScope,
                null
            )
        )
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runRecomposer(
        scope: CoroutineScope,
        scaleRef: Ref.ObjectRef<e2.c2_2?>,
        recomposer: u0.q1_2,
        owner: androidx.lifecycle.u_2,
        observer: e2.z2_2,
        view: View
    ) {
        // scaleJob stays null when scaleRef is empty, so the finally block only cancels a job that
        // this call started.
        var scaleJob: Job? = null
        try {
            val durationScale = scaleRef.element
            if (durationScale != null) {
                val scaleFlow = e2.c3_2.a(view.context.applicationContext)
                // The current value is applied once before the launch, so durationScale starts
                // from it rather than waiting for the launched coroutine.
                durationScale.f.g((scaleFlow.value as Number).toFloat())
                scaleJob = scope.launch(
                    block = a4.k0_2(scaleFlow, durationScale, null, 11) as suspend CoroutineScope.() -> Unit
                )
            }
            // The finally block runs whether C returns, throws or is cancelled, so the launched
            // job is cancelled and owner.b().b(observer) is called in every case.
            recomposer.C()
        } finally {
            scaleJob?.cancel()
            owner.b().b(observer)
        }
    }

    private suspend fun runComposition(
        composition: u0.u_2,
        session: a4.n_2,
        context: Context,
        recomposer: u0.q1_2,
        sessionScope: g4.a0_2
    ) {
        // Only non-cancellation failures are reported. session.a gets the original error, and
        // sessionScope is then cancelled with a CancellationException whose cause is that error,
        // so the root cause stays reachable from the cancellation.
        try {
            composition.k(c1.d_2(-1784282257, true, a4.l_2(context, session)))
            recomposer.C()
        } catch (e: CancellationException) {
            // Cancellation ends the composition without reporting an error
        } catch (e: Throwable) {
            session.a(context, e)
            val error = CancellationException("Error in recomposition coroutine")
            error.initCause(e)
            sessionScope.cancel(error)
        }
    }

    /** Puts the adapter into monitor mode and passes every received line to [onLine] until [stop] says so. */
    private suspend fun readBluetooth(transport: BluetoothTransport, stop: () -> Boolean, onLine: (String) -> Unit) {
        // A missing socket fails before anything is written to the adapter.
        val socket = transport.socket ?: throw IOException("not connected")
        val output = socket.outputStream
        val input = socket.inputStream
        // Bytes already waiting are discarded so that replies to earlier requests aren't read as
        // monitor lines.
        while (input.available() > 0) {
            input.read()
        }
        output.write("ATMA\r".toByteArray(Charsets.UTF_8))
        output.flush()
        val line = StringBuilder()
        try {
            // stop is checked before every byte, and read is only called when available reports
            // data, so it doesn't block. An idle stream sleeps 8 ms per pass, and cancellation is
            // picked up in delay.
            while (!stop()) {
                if (input.available() <= 0) {
                    delay(8L)
                    continue
                }
                val read = input.read()
                // A -1 means the stream ended; the loop exits and the finally block still sends
                // the carriage return.
                if (read < 0) break
                // Each byte becomes one char as is, so only single-byte text comes through
                // unchanged.
                val c = read.toChar()
                // Either CR or LF ends a line. "41 0C 1A F8\r\n" delivers "41 0C 1A F8", then an
                // empty text that the check below drops.
                if (c != '\n' && c != '\r') {
                    line.append(c)
                    continue
                }
                val text = line.toString().trim()
                line.setLength(0)
                // The echoed command is filtered out. A partial line still in the builder when the
                // loop stops is discarded.
                if (text.isNotEmpty() && text != "ATMA") {
                    onLine(text)
                }
            }
        } finally {
            // Any character ends the monitor, and the link stays open for the requests that follow;
            // NonCancellable lets it be sent even when the loop ended through cancellation.
            withContext(NonCancellable) { runCatching { output.write("\r".toByteArray()); output.flush() } }
        }
    }

    /** Opens the USB cable's bulk serial interface and hands it to the adapter. */
    private suspend fun connectUsb(
        device: UsbDevice,
        usbManager: UsbManager,
        driver: UsbDriver,
        obd: UsbObdAdapter
    ): Result<Unit> {
        // close runs both here and in the catch, so obd is closed at the start and again after any
        // failure.
        obd.close()
        return try {
            var bulk: UsbInterface? = null   // fallback if no CDC interface is found
            var cdc: UsbInterface? = null
            // An interface qualifies only with at least one bulk IN and one bulk OUT endpoint. The
            // first qualifying CDC data interface is taken at once; otherwise the first qualifying
            // interface of any class is kept. Example: a vendor interface at index 0 and a CDC
            // data interface at index 1, both with bulk pairs, yield index 1.
            for (idx in 0 until device.interfaceCount) {
                val candidate = device.getInterface(idx)
                var inBulk = false
                var outBulk = false
                for (ep in 0 until candidate.endpointCount) {
                    val endpoint = candidate.getEndpoint(ep)
                    if (endpoint.type == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                        // Every bulk endpoint that isn't IN is counted as OUT.
                        if (endpoint.direction == UsbConstants.USB_DIR_IN) inBulk = true else outBulk = true
                    }
                }
                if (inBulk && outBulk) {
                    if (candidate.interfaceClass == UsbConstants.USB_CLASS_CDC_DATA) { cdc = candidate; break }
                    if (bulk == null) bulk = candidate
                }
            }
            val iface = cdc ?: bulk ?: throw IOException("the cable exposes no bulk serial interface")
            val conn = usbManager.openDevice(device) ?: throw IOException("could not open the cable")
            // The true argument forces the claim by detaching a kernel driver if needed. A refused
            // claim closes the connection before throwing, so the connection isn't left open.
            if (!conn.claimInterface(iface, true)) {
                conn.close(); throw IOException("another app is holding the cable")
            }
            var inEp: UsbEndpoint? = null
            var outEp: UsbEndpoint? = null
            // The first bulk endpoint in each direction is used, and later ones are ignored.
            for (ep in 0 until iface.endpointCount) {
                val endpoint = iface.getEndpoint(ep)
                if (endpoint.type != UsbConstants.USB_ENDPOINT_XFER_BULK) continue
                if (endpoint.direction == UsbConstants.USB_DIR_IN) { if (inEp == null) inEp = endpoint }
                else if (outEp == null) outEp = endpoint
            }
            val bulkIn = inEp
            val bulkOut = outEp
            if (bulkIn == null || bulkOut == null) {
                // The claim succeeded on this path, so the interface is released as well as the
                // connection closed.
                conn.releaseInterface(iface); conn.close()
                throw IOException("the cable exposes no bulk serial endpoints")
            }
            // The fields are assigned before the handshake, which receives obd itself along with
            // the same conn and iface.
            obd.connection = conn
            obd.usbInterface = iface
            obd.endpointIn = bulkIn
            obd.endpointOut = bulkOut
            obd.driver = driver
            // Tries 38400 baud first and falls back to 115200
            if (!UsbObdAdapter.handshake(obd, driver, conn, iface, 38400)) {
                if (!UsbObdAdapter.handshake(obd, driver, conn, iface, 115200)) {
                    // This exception goes to the catch below, which closes obd and returns a
                    // failure.
                    throw IOException("the cable is there but the adapter did not answer")
                }
            }
            obd.deviceDescription = UsbObdAdapter.describe(device)
            Result.success(Unit)
        } catch (e: Exception) {
            obd.close()
            // Other exceptions are wrapped with their message, or "USB failed" when it is null, so
            // a returned failure always holds an IOException.
            Result.failure(e as? IOException ?: IOException(e.message ?: "USB failed"))
        }
    }

    /** Like [readBluetooth], but over the Wi-Fi socket, where the '>' prompt also ends a line. */
    private suspend fun readWifi(transport: WifiTransport, stop: () -> Boolean, onLine: (String) -> Unit) {
        // Same draining, polling and ending rules as readBluetooth.
        val socket = transport.socket ?: throw IOException("not connected")
        val output = socket.getOutputStream()
        val input = socket.getInputStream()
        while (input.available() > 0) {
            input.read()
        }
        output.write("ATMA\r".toByteArray(Charsets.UTF_8))
        output.flush()
        val line = StringBuilder()
        try {
            while (!stop()) {
                if (input.available() <= 0) {
                    delay(8L)
                    continue
                }
                val read = input.read()
                if (read < 0) break
                val c = read.toChar()
                // Treating '>' as a line end flushes text that ends at the prompt without a
                // newline. "41 0D 00>" delivers "41 0D 00", and a '>' right after a CR yields an
                // empty text that is dropped.
                if (c != '\n' && c != '\r' && c != '>') {
                    line.append(c)
                    continue
                }
                val text = line.toString().trim()
                line.setLength(0)
                if (text.isNotEmpty() && text != "ATMA") {
                    onLine(text)
                }
            }
        } finally {
            withContext(NonCancellable) { runCatching { output.write("\r".toByteArray()); output.flush() } }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun launchForLatest(
        scope: CoroutineScope,
        channel: ReceiveChannel<Any?>,
        target: y.b_2,
        firstState: u0.v0_2<*>,
        secondState: u0.v0_2<*>
    ) {
        // The loop suspends on the channel and ends once it is closed and drained. Each pass
        // launches a coroutine in scope without waiting, so several launched blocks can run at
        // once.
        for (item in channel) {
            // Skips ahead to the newest value if one is already queued
            val latest = channel.tryReceive().getOrNull() ?: item
            scope.launch(
                block = a4.k_2(latest, target, firstState, secondState, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    private suspend fun mutate(scope: CoroutineScope, mutex: y.g0_2, block: suspend () -> Any?): Any? {
        // The !! throws when the scope's context holds no Job.
        val mutator = y.f0_2(scope.coroutineContext[Job]!!)
        val current = mutex.a
        // The loop retries the compare-and-set until this mutator replaces whatever was in the
        // slot. Only the caller that wins a swap cancels the mutator it displaced, so each
        // displaced mutator is cancelled once.
        while (true) {
            val old = current.get() as y.f0_2?
            if (old != null) {
                val priority = y.e0_2.Default
                if (priority.compareTo(priority) < 0) {
                    throw CancellationException("Current mutation had a higher priority")
                }
            }
            if (current.compareAndSet(old, mutator)) {
                if (old != null) {
                    old.a.cancel(b0.v0_2("Mutation interrupted", 4))
                }
                break
            }
        }
        // The lock is taken only after the previous holder has been cancelled, so a new caller
        // waits on the lock until the interrupted block releases it.
        val lock = mutex.b
        lock.lock()
        // The nested finally blocks fix the cleanup order: the slot is cleared before unlock, and
        // both steps run even when block throws or is cancelled.
        try {
            try {
                return block()
            } finally {
                // Clears the slot only if no newer mutator has taken it
                current.compareAndSet(mutator, null)
            }
        } finally {
            lock.unlock()
        }
    }
}
