/*
 * Two suspending routines on the car view model: one loops forever, pushing live connection,
 * fusion and GPS inputs into the native run check and copying any changed state back; the other
 * ends scanning after a fixed wait.
 */
package app.dashboard

import com.fenmelix.rpmlive.Native.INSTANCE as Native
import kotlinx.coroutines.delay

// Feeds the native run check every 20 ms and records each change of its state.
suspend fun runCheckLoop(model: CarViewModel): Unit {
  while (true) {
    val gpsFresh = model.meter.notifying && model.meter.hasEnoughSamples()
    // Seconds as a fractional double, so 1500 ms becomes 1.5.
    val now = System.currentTimeMillis() / 1000.0
    Native.runCheck(model.runHandle, now, model.isConnected && model.pollJob != null,
    model.fusion.isActive(), gpsFresh)
    val shown = model.runState.value
    val actual = Native.runState(model.runHandle)
    // Writing only on a difference makes changeCount count transitions rather than 20 ms ticks.
    if (actual != shown) {
      model.setRunState(actual)
      model.changeCount = model.changeCount + 1
    }
    delay(20)
  }
}

suspend fun stopScanningAfterDelay(model: CarViewModel): Unit {
  // Twelve seconds.
  delay(12000)
  model.stopScanning()
}
