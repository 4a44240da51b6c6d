/*
 * Drives the connected read cycle as one suspending extension of CarViewModel. A per-channel map
 * of last-attempt times decides which gauges are due, and results go out through publish. The
 * values gathered in pending then feed the derived, event, recording, dyno and knock handles of
 * Native. A gauge is due once the milliseconds since its last attempt reach its period in seconds
 * times 1000, and a gauge never tried ranks as most overdue. A failed OBD-II exchange with the
 * link gone disconnects and schedules a reconnect, and a torn SSM2 read with the link gone stops
 * polling; either one ends the function.
 */
package app.dashboard

import com.fenmelix.rpmlive.Native.INSTANCE as Native
import kotlinx.coroutines.delay
import kotlin.coroutines.cancellation.CancellationException

/**
 * The live read loop. Runs while connected. Each cycle it polls the OBD-II
 * gauges that are due in one batch, then the most overdue SSM2 gauge, then
 * the derived channels computed from what came back. It only pauses when a
 * cycle read nothing.
 */
internal suspend fun CarViewModel.pollingLoop() {
    // Holds the wall-clock millisecond of each channel's last attempt. It is shared by the OBD-II
    // and SSM2 paths and lives only for this run of the loop.
    val lastAttempt = mutableMapOf<String, Long>()
    // Ensures the narrow-adapter warning is logged once per run rather than once per cycle.
    var warnedAboutSsm2Width = false

    // The loop also exits early through the returns on a dropped link.
    while (isConnected) {
        var polled = false
        // Gauges are re-read each cycle, so changes to the list take effect on the next pass.
        val pidGauges = gauges.filter { it.source != "ssm2" && it.pid != null }
        val now = System.currentTimeMillis()

        val overdue = pidGauges
            .mapNotNull { gauge ->
                val last = lastAttempt[gauge.channel] ?: return@mapNotNull gauge to Long.MAX_VALUE
                // The lag is milliseconds past due. For example, a 0.5 s period last tried 400 ms
                // ago gives 400 - 500 = -100, so the gauge is not due and is dropped.
                val lag = (now - last) - (1000 * gauge.period).toLong()
                if (lag >= 0) gauge to lag else null
            }
            .sortedByDescending { it.second }
            .map { it.first }

        if (overdue.isNotEmpty()) {
            // The count from obd2BatchPIDs caps the batch, and a null getBatteryLevel is passed as
            // 0. The most overdue gauges are taken first.
            val batch = overdue.take(Native.obd2BatchPIDs(transport.getBatteryLevel() ?: 0))
            val indices = batch.map { it.index }.toIntArray()
            // Stamped before the request, so a failed read waits a full period instead of retrying
            // at once.
            batch.forEach { lastAttempt[it.channel] = now }

            val command = Native.obd2BatchRequest(indices)
            // With a null command nothing is sent and polled stays false for this path.
            if (command != null) {
                val reply = try {
                    transport.requestData(command, 3000L)
                } catch (error: CancellationException) {
                    // Rethrown so that cancelling the coroutine is not logged and swallowed as a
                    // read error.
                    throw error
                } catch (error: Exception) {
                    log("$command -> ${error.message}")
                    if (!transport.isConnected) {
                        disconnect()
                        scheduleReconnect("the link dropped")
                        return
                    }
                    // The link is still up, so the cycle continues to SSM2 with no reply.
                    null
                }
                if (reply != null) {
                    // The reply lines are joined with newlines. The parser's output is read as
                    // lines of "index<TAB>value".
                    val parsed = Native.obd2BatchReply(indices, reply.joinToString("\n"))
                    val values = if (parsed != null) {
                        parsed.split("\n").mapNotNull { line ->
                            val parts = line.split("\t")
                            val index = parts.getOrNull(0)?.toIntOrNull()
                            val value = parts.getOrNull(1)?.toDoubleOrNull()
                            // Lines without a numeric index and value are skipped rather than
                            // failing the batch.
                            if (index != null && value != null) index to value else null
                        }.toMap()
                    } else {
                        emptyMap()
                    }
                    batch.forEach { gauge ->
                        values[gauge.index]?.let { publish(gauge, it) }
                    }
                    // The car's speed (km/h) times the run and the intervals in mph until the phone has a speed of its own
                    // (the speed source is the meter, else the phone, else the car).
                    batch.find { it.channel == "Vehicle speed" }?.let { values[it.index] }?.takeIf { (fusion.speed.value as Double).isNaN() }?.let { ActionDispatcher(this, 6).invoke(it / 1.609344) }
                    // Set even when nothing parsed, since an exchange did happen.
                    polled = true
                }
            }
        }

        val ssm2 = gauges.filter { it.source == "ssm2" }
        if (ssm2.isNotEmpty()) {
            val budget = transport.getBatteryLevel()
            // A null budget does not block SSM2 reads; only a known value below 5 does.
            if (budget != null && budget < 5) {
                if (!warnedAboutSsm2Width) {
                    warnedAboutSsm2Width = true
                    log("SSM2 reads are 5 bytes and this adapter answers at most $budget — its SSM2 channels will not be read")
                }
            } else {
                val neediest = ssm2.maxByOrNull { gauge ->
                    val last = lastAttempt[gauge.channel] ?: return@maxByOrNull Long.MAX_VALUE
                    (now - last) - (1000 * gauge.period).toLong()
                }
                if (neediest != null) {
                    val last = lastAttempt[neediest.channel]
                    // Recomputed because maxByOrNull returns only the gauge, not its lag.
                    val lag = if (last != null) (now - last) - (1000 * neediest.period).toLong() else Long.MAX_VALUE
                    // After an OBD-II batch the neediest SSM2 gauge is read even if not yet due.
                    if (polled || lag >= 0) {
                        // Stamped before reading, as on the OBD-II path.
                        lastAttempt[neediest.channel] = now
                        val frame = mutableListOf<Byte>()
                        var torn = false
                        while (true) {
                            // The offset is chosen from the bytes gathered so far, and a negative
                            // value means the frame is complete.
                            val offset = Native.ssm2NextOffset(neediest.index, frame.toByteArray())
                            if (offset < 0) break
                            val answer = UsbSerialChip.FTDI.readSsm2Reply(
                                transport,
                                intArrayOf(neediest.address + offset),
                                this::log,
                            )
                            // A missing or empty answer ends the frame as torn. Only the first
                            // byte of each answer is kept.
                            if (answer == null || answer.isEmpty()) { torn = true; break }
                            frame += answer[0]
                        }
                        // A torn frame is never assembled. A null from ssm2Assemble on a whole
                        // frame is logged with its bytes as hex.
                        val data = if (torn) null else Native.ssm2Assemble(neediest.index, frame.toByteArray())
                        if (data != null) {
                            val value = Native.decode(neediest.index, data)
                            publish(neediest, value)
                        } else if (!torn) {
                            log("${neediest.channel}: torn read, dropped — ${frame.joinToString(" ") { "%02X".format(it) }}")
                        } else if (!transport.isConnected) {
                            stopPolling()
                            return
                        }
                        // Counted as a poll even when torn, so the cycle does not sleep.
                        polled = true
                    }
                }
            }
        }

        if (polled) {
            val derivedGauges = gauges.filter { it.source == "derived" }
            if (derivedGauges.isNotEmpty()) {
                val t = System.currentTimeMillis()
                // Each reading carries the same timestamp in seconds, such as 1500 ms becoming
                // 1.5.
                val readings = pending.entries.joinToString("\n") { (channel, value) -> "$channel\t$value\t${t / 1000.0}" }
                val result = Native.derive(
                    readings,
                    vehicleId.orEmpty(),
                    0.0,
                    0.0,
                ).orEmpty()

                val found = mutableSetOf<String>()
                result.split("\n").forEach { line ->
                    val parts = line.split("\t")
                    if (parts.size < 2) return@forEach
                    // Names the catalog does not know, and non-numeric values, are skipped.
                    val gauge = catalog.findChannel(parts[0]) ?: return@forEach
                    val value = parts[1].toDoubleOrNull() ?: return@forEach
                    found.add(gauge.channel)
                    publish(gauge, value)
                }
                // A derived channel that produced nothing this cycle must not
                // keep showing the last number.
                derivedGauges.forEach { gauge ->
                    if (gauge.channel !in found) pending.remove(gauge.channel)
                }
            }

            val feedNow = System.currentTimeMillis()
            // Throttles event ingestion to at most one feed every 250 ms, using the shared
            // lastDetectionFeed.
            if (feedNow - lastDetectionFeed >= 250) {
                lastDetectionFeed = feedNow
                val readings = pending.entries.joinToString("\n") { (channel, value) -> "$channel\t$value" }
                if (readings.isNotEmpty()) {
                    // The timestamp goes separately here, in seconds, not per line.
                    Native.eventsIngest(detectionFeed, readings, feedNow / 1000.0)
                }
            }

            // One frame is logged per polled cycle, each line stamped at the moment it is
            // formatted.
            if (isRecording && pending.isNotEmpty()) {
                Native.logFrame(
                    recordingLog,
                    pending.entries.joinToString("\n") { (channel, value) ->
                        "$channel\t$value\t${System.currentTimeMillis() / 1000.0}"
                    },
                )
            }

            // Dyno frames are only fed while engine speed is being read.
            val rpmValue = pending["Engine speed"]
            // The meter position is used only when the meter is connected and has enough samples,
            // and is NaN otherwise.
            if (rpmValue != null) {
                val pos = if (meter.getConnected() && meter.hasEnoughSamples()) meter.ubxValue(0) else Double.NaN
                Native.dynoFrame(
                    dynoHandle,
                    pending.entries.joinToString("\n") { (channel, value) -> "$channel\t$value" },
                    pos,
                    System.currentTimeMillis() / 1000.0,
                )
            }

            // The knock map takes each new SSM2 knock reading with the engine speed, boost and intake air of the moment.
            latestReadings["Knock correction"]?.let { knock ->
                Native.knockIngest(knockHandle, pending["Engine speed"] ?: Double.NaN, pending["Boost"] ?: Double.NaN, knock.value,
                    pending["Intake air temperature"] ?: Double.NaN, knock.capturedAt / 1000.0)
            }
        } else {
            // Only a cycle that read nothing sleeps, so busy cycles run back to back.
            delay(20L)
        }
    }
}
