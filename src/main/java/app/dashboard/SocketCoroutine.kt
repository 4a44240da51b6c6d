/*
 * Suspend helpers for adapter I/O and forwarding. One reads adapter bytes up to a prompt
 * character, and one replaces a Wi-Fi transport's link with a new TCP socket and framer handle.
 * Another drains a queue a counted number of times. The rest pass their arguments straight on to
 * other calls.
 */
package app.dashboard

import com.fenmelix.rpmlive.Native.INSTANCE as Native
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

// Collects bytes until a '>' arrives, waiting briefly whenever no byte is available.
private suspend fun readUntilPrompt(transport: UsbObdAdapter): String {
    val sb = StringBuilder()
    while (true) {
        // A negative result means no byte was ready, and the 4 ms delay yields instead of
        // spinning.
        val next = transport.readByte(50)
        if (next < 0) {
            delay(4L)
            continue
        }
        if (next == 0x3E) return sb.toString()
        sb.append(next.toChar())
    }
}

private suspend fun connectSocket(
    ip: String,
    port: Int,
    transport: WifiTransport
): Result<Unit> {
    // Any earlier link is closed first, and on failure no transport fields are reassigned.
    transport.close()
    return try {
        val socket = Socket()
        // The connect times out after 4000 ms, and tcpNoDelay sends short commands without Nagle
        // buffering.
        socket.connect(InetSocketAddress(ip, port), 4000)
        socket.tcpNoDelay = true
        // Fields are set only after the connect succeeds, and the address is stored in "host:port"
        // form.
        transport.socket = socket
        transport.framerHandle = Native.framerOpen()
        transport.address = "$ip:$port"
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }
}

private suspend fun socketCoroutine2(source: c0.j_2, value: e1.v_2<Any?>) {
    r6.v_2.k(source.a, e2.y2_2(2, value))
}

private suspend fun socketCoroutine3(
    pointerScope: x1.u_2,
    state: r0.f1_2
) {
    b0.v2_2.d(pointerScope, null, r0.c1_2(state, null), r0.x0_2(state, 2))
}

private suspend fun socketCoroutine4(
    state: r0.f1_2,
    block: a4.o_2
) {
    // The flag is raised before the call and cleared in finally, so it drops even if the call
    // throws or is cancelled.
    state.i.value = true
    try {
        o6.c0_2.h(z.w0_2(z.u0_2.UserInput, state.n, block, state.m, null))
    } finally {
        state.i.value = false
    }
}

private suspend fun socketCoroutine5(replays: List<Any>, controller: s3.r_2) {
    PullQuoteOverlay.replayOutcome(replays, controller)
}

private suspend fun socketCoroutine6(actor: g5.i_2) {
    // The counter gives how many messages to take, and check throws IllegalStateException if it is
    // already 0.
    val remaining = actor.d as AtomicInteger
    check(remaining.get() > 0)
    // Each round checks for cancellation, takes one message from the queue and consumes it. With a
    // count of 3, decrementAndGet returns 2, 1 and then 0, so exactly three messages are handled.
    do {
        (actor.a as CoroutineScope).coroutineContext.ensureActive()
        val consume = actor.b as s3.m_2
        val queue = actor.c as q6.c_2<*>
        val message = queue.l()
        consume(message)
    } while (remaining.decrementAndGet() != 0)
}

private suspend fun socketCoroutine7(
    producer: q6.p_2<Any?>,
    channelFlow: s6.e_2<Any?>
) {
    channelFlow.c(producer)
}

private suspend fun socketCoroutine8(
    collector: r6.f_2<Any?>,
    operator: s6.f_2<Any?>
) {
    operator.f(collector)
}

private suspend fun socketCoroutine9(
    value: Any?,
    collector: r6.f_2<Any?>
) {
    collector.h(value)
}

private suspend fun socketCoroutine10(
    flow: r6.e_2<Any?>,
    target: u0.i1_2
) {
    flow.b(u0.g2_2(target, 1))
}

private suspend fun socketCoroutine11(source: c0.j_2, interaction: c0.g_2) {
    source.a(interaction)
}

/**
 * Same forwarding to source.a as socketCoroutine11, but for a c0.h_2 argument.
 */
private suspend fun socketCoroutine12(source: c0.j_2, interaction: c0.h_2) {
    source.a(interaction)
}
