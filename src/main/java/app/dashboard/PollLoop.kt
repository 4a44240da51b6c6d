/*
 * Runs one bus-monitoring session while active is set. It resets the frames map, the log and every
 * counter, then builds a FrameProcessor over that state and hands it to the session's monitorBus.
 * Once monitorBus returns, active is cleared.
 */
package app.dashboard

import androidx.compose.runtime.MutableState
import snapshots.StateMap

@Suppress("LongParameterList")
internal suspend fun pollLoop(
    frames: StateMap<String, Any>,
    log: MutableList<String>,
    session: CarViewModel,
    active: MutableState<Boolean>,
    frameCount: MutableState<Int>,
    speed: MutableState<Int>,
    errorCount: MutableState<Int>,
    rpm: MutableState<Int>,
    coolant: MutableState<Int>,
    responseCount: MutableState<Int>,
    forcePidEnabled: MutableState<Boolean>,
) {
    if (!active.value) return
    frames.clear()
    frameCount.value = 0
    log.clear()
    speed.value = 0
    errorCount.value = 0
    rpm.value = -1
    coolant.value = 0
    responseCount.value = 0

    val started = System.currentTimeMillis()
    val processor = FrameProcessor(
        started,
        log,
        frames,
        frameCount,
        responseCount,
        rpm,
        coolant,
        errorCount,
    )
    val forcePid = if (forcePidEnabled.value) "140" else null

    // monitorBus receives the processor as the per-frame callback, reads active.value on each
    // check so the caller can stop it, and takes the optional forced PID.
    session.monitorBus({ processor.invoke(it) }, { active.value }, forcePid)

    active.value = false
}
