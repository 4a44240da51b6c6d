package app.dashboard

import com.fenmelix.rpmlive.Native.INSTANCE as Native
import kotlinx.coroutines.delay

/**
 * Simulation mode's read loop. Every step it advances the simulation and,
 * while recording, logs each gauge's simulated value. It does nothing but
 * wait while a real adapter is connected.
 */
suspend fun CarViewModel.simulationLoop(stepSeconds: Double) {
    val sim = simHandle
    // The first step happens a full step after start.
    delay((stepSeconds * 1000).toLong())
    while (true) {
        if (!isConnected) {
            Native.simStep(sim, stepSeconds)
            // The board shows the simulated values while no car is connected.
            for (c in catalog.channels) Native.simValue(sim, c.channel).let { if (!it.isNaN()) readings[c.channel] = Sample(it, System.currentTimeMillis()) }
            changeCount = changeCount + 1
            if (isRecording) {
                val ts = System.currentTimeMillis() / 1000.0
                Native.logFrame(
                    recordingLog,
                    gauges.mapNotNull { gauge ->
                        val value = Native.simValue(sim, gauge.channel)
                        // Channels the simulation has no value for are left out of the frame.
                        if (value.isNaN()) null else "${gauge.channel}\t$value\t$ts"
                    }.joinToString("\n"),
                )
            }
        }
        // toLong truncates, so a step of 0.0505 s waits 50 ms.
        delay((stepSeconds * 1000).toLong())
    }
}
