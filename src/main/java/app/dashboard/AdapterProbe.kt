package app.dashboard

import app.adapter.AdapterException
import com.fenmelix.rpmlive.Native.INSTANCE as Native
import kotlinx.coroutines.delay

/**
 * Talks to the adapter: setup, addressing detection, request filtering and PID discovery.
 */
internal object AdapterProbe {

    // When set, a single bare "04" (clear trouble codes) is let through once.
    @Volatile
    var filterPending = false

    // AT commands that may always be sent.
    private val atCommands = setOf(
        "ATPC", "ATZ", "ATWS", "ATE0", "ATE1", "ATL0",
        "ATS0", "ATH1", "ATH0", "ATSP6", "ATSP7",
        "ATCAF0", "ATCAF1", "ATAT1", "ATAT2", "ATR0", "ATR1",
        "ATD", "ATI", "AT@1", "ATRV", "ATDP", "ATDPN", "ATAR",
        "STI", "VTI", "STDI", "ATMA",
    )

    // Diagnostic services that may be sent.
    private val allowedPrefixes =
        setOf("01", "02", "03", "07", "09", "0A", "A8", "AA", "BF")
    // Services that are always refused.
    private val blockedPrefixes =
        setOf("04", "B0", "B8", "2E", "2F", "31", "34", "35", "36", "37", "11", "27", "28", "85")

    /**
     * Whether a 0100 request gets a usable mode-01 reply.
     *
     * A failed request is logged and reported as `false` rather than thrown.
     */
    suspend fun checkEngineReply(
        log: (String) -> Unit,
        channel: CarConnection,
    ): Boolean {
        // Timeouts and other request failures become null here instead of propagating.
        val reply = runCatching { channel.requestData("0100", timeoutMs = 5_000) }.getOrNull()
        if (reply == null) {
            log("  0100 -> nothing came back")
            return false
        }
        // At least 6 bytes are needed: 0x41 (positive reply to service 01), the echoed PID and a
        // four-byte bitmap.
        val ok = Native.payload(reply.joinToString("\n")).let { it.size >= 6 && (it[0].toInt() and 0xFF) == 0x41 }
        log("  0100 -> ${reply.joinToString(" ")}${if (ok) "" else "  — unusable"}")
        return ok
    }

    /**
     * Fire commands at the adapter and log each reply.
     *
     * A failed request is logged as "(no reply)" and the rest of the list still runs.
     */
    suspend fun sendCommands(
        log: (String) -> Unit,
        channel: CarConnection,
        commands: List<String>,
    ) {
        for (command in commands) {
            // A failing command never aborts the rest of the list.
            val reply = runCatching { channel.requestData(command, timeoutMs = 5_000) }
                .getOrElse { listOf("(no reply)") }
            log("$command -> ${reply.joinToString(" ")}")
        }
    }

    /**
     * Whether [line] is a request that may be transmitted.
     */
    fun isValidCommand(line: String): Boolean {
        // Case and spaces are ignored, so "atsh 7e0" is checked as "ATSH7E0".
        val command = line.uppercase().replace(" ", "")
        if (command.isEmpty()) return false
        if (command.startsWith("AT") || command.startsWith("ST") || command.startsWith("VT")) {
            if (command in atCommands) return true
            // Header, filter and timing commands, followed by hex arguments only.
            return listOf(
                "ATSH",
                "ATCRA",
                "ATST",
                "ATCF",
                "ATCM",
                "ATFCSH",
            )
                .any { prefix ->
                    command.startsWith(prefix) && command.substring(prefix.length)
                        .all { it.isDigit() || it in 'A'..'F' }
                }
        }
        // Only non-AT requests reach here. They must be whole hex bytes, so "010" is refused.
        if (command.length < 2 || command.length % 2 != 0) return false
        if (!command.all { it.isDigit() || it in 'A'..'F' }) return false

        val service = command.substring(0, 2)
        // Must come before the blocked check, because "04" is also in blockedPrefixes. Only the
        // bare two-character request passes, and the flag is cleared so the next one is refused.
        if (service == "04" && command == "04" && filterPending) {
            filterPending = false   // clear all codes, allowed once
            return true
        }
        if (service in blockedPrefixes) return false
        return service in allowedPrefixes
    }

    /**
     * Send a command and return the reply joined into one string, or "" if the request failed.
     */
    suspend fun sendCommand(channel: CarConnection, command: String): String =
        runCatching { channel.requestData(command, timeoutMs = 5_000).joinToString(" ") }.getOrNull() ?: ""
    /**
     * Number of bytes in a hex line, whitespace ignored, or null if it is not whole hex bytes.
     */
    fun hexByteCount(line: String): Int? {
        val hex = line.uppercase().filterNot { it.isWhitespace() }
        // For example, "41 00" gives 2, and "410" gives null.
        if (hex.length < 2 || hex.length % 2 != 0) return null
        if (!hex.all { it.isDigit() || it in 'A'..'F' }) return null
        return hex.length / 2
    }

    /**
     * Find how the car has to be addressed: physically to the engine ECU, with the receive
     * filter reset, or on the broadcast address.
     */
    suspend fun detectFilterMode(
        log: (String) -> Unit,
        channel: CarConnection,
    ): FilterMode {
        // Order matters: each fallback undoes one setting of the step before, so later steps run
        // with the earlier commands still applied.
        sendCommands(log, channel, listOf("ATSH7E0", "ATCRA7E8", "ATCAF1"))
        if (checkEngineReply(log, channel)) {
            log("RESULT addressing the engine ECU directly")
            return FilterMode.PHYSICAL
        }
        log("RESULT the car went quiet after addressing — handing the receive filter back")

        // ATAR drops the ATCRA7E8 receive filter while keeping the 7E0 header.
        sendCommands(log, channel, listOf("ATAR"))
        if (checkEngineReply(log, channel)) {
            log("RESULT it was the receive filter; replies are now unfiltered")
            return FilterMode.UNFILTERED
        }
        log("RESULT still quiet — going back to the broadcast address")

        // 7DF is the standard 11-bit functional (broadcast) request address.
        sendCommands(log, channel, listOf("ATSH7DF"))
        if (checkEngineReply(log, channel)) {
            log("RESULT it was physical addressing; using the broadcast address")
            return FilterMode.FUNCTIONAL
        }
        log("RESULT the car answers nothing, however it is addressed")
        return FilterMode.DEAF
    }
    /**
     * Reset and configure the adapter, find the car on 11- or 29-bit CAN, then read the
     * adapter's identification. Throws [AdapterException] if neither CAN variant answers.
     */
    @Throws(AdapterException::class)
    suspend fun readVehicleInfo(
        channel: CarConnection,
        log: (String) -> Unit,
        ): Fingerprint {
        // Reset and configure the adapter.
        for (setup in listOf("ATZ", "ATE0", "ATL0", "ATS0", "ATH1")) {
            val reply = runCatching { channel.requestData(setup, timeoutMs = 6_000) }.getOrDefault(emptyList())
            log("$setup -> ${reply.joinToString(" ")}")
            // ATZ resets the adapter, so it gets time to restart before the next setup command.
            if (setup == "ATZ") delay(900)
        }

        // CAN only, 11-bit then 29-bit; no automatic protocol search.
        var connected = false
        // Stops at the first protocol that gives a usable 0100 reply; 29-bit is tried only if
        // 11-bit fails.
        for (protocol in listOf("ATSP6", "ATSP7")) {
            runCatching { channel.requestData(protocol, timeoutMs = 6_000) }.getOrDefault(emptyList())
                .also { log("$protocol -> ${it.joinToString(" ")}") }

            val engine = try {
                channel.requestData("0100", timeoutMs = 10_000)
                    .also { log("0100 -> ${it.joinToString(" ")}") }
            } catch (e: Exception) {
                log("0100 -> ${e.message}")
                emptyList()
            }

            val bytes = Native.payload(engine.joinToString("\n"))
            if (bytes.size >= 6 && (bytes[0].toInt() and 0xFF) == 0x41) {
                connected = true
                break
            } else {
                log("  no usable reply on $protocol")
            }
        }

        if (!connected) {
            log("RESULT no answer on 11-bit or 29-bit CAN at 500k.")
            log("RESULT the adapter is talking, the car is not — most often the ignition is off, or the adapter needs unplugging and plugging back in.")
            log("RESULT not searching further — an adapter's protocol search transmits at other bitrates and can upset the car.")
            throw AdapterException("No answer from the car on either CAN variant.")
        }

        val adapter = sendCommand(channel, "ATI")
        val description = sendCommand(channel, "AT@1")
        // STI only answers on STN chips; a blank or "?" reply means there is none.
        val chip = runCatching { channel.requestData("STI", timeoutMs = 5_000).joinToString(" ") }.getOrNull()
            ?.takeIf { it.isNotBlank() && !it.startsWith("?") }
        val voltage = sendCommand(channel, "ATRV")
        val protocol = sendCommand(channel, "ATDP")
        return Fingerprint(adapter, description, chip, voltage, protocol)
    }

    /**
     * Read the car's own statement of which PIDs it supports: $0100 answers with a bitmap, $0120
     * extends it, and so on while the reply continues.
     */
    suspend fun scanSupportedPids(
        channel: CarConnection,
        log: (String) -> Unit,
    ): Set<String> {
        // Keeps PIDs in the order the bitmaps list them, without duplicates.
        val supported = linkedSetOf<String>()

        var base = 0x00
        // Ranges step by 0x20, so the last request sent is 01C0.
        while (base <= 0xC0) {
            val reply = runCatching {
                channel.requestData("01" + "%02X".format(base), timeoutMs = 8_000)
            }.getOrDefault(emptyList())
            val bytes = Native.payload(reply.joinToString("\n"))
            if (bytes.size < 6 || (bytes[0].toInt() and 0xFF) != 0x41) break

            var more = false
            for (group in 0 until 4) {
                // Skips byte 0 (0x41) and byte 1 (the echoed PID), so the four bitmap bytes are
                // indexes 2 to 5.
                val bits = bytes[2 + group].toInt() and 0xFF
                for (bit in 0 until 8) {
                    if (bits and (0x80 shr bit) != 0) {
                        // Bit 0x80 of the first bitmap byte is PID base+1. For example, with base
                        // 0x20, group 3 and bit 7, the number is 0x20+24+7+1 = 0x40.
                        val number = base + group * 8 + bit + 1
                        // The last PID of a range (base+0x20) only says whether the next range is
                        // supported. It is not added to the set; it only drives the loop.
                        if (number == base + 0x20) more = true
                        else supported += "%02X".format(number)
                    }
                }
            }
            if (!more) break
            base += 0x20
        }
        log("supported PIDs: ${supported.size}")
        return supported
    }

}
