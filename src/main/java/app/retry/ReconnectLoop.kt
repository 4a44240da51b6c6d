package app.retry

import app.dashboard.CarViewModel
import g0.w_2
import kotlinx.coroutines.delay

/** Passes the `a` of [ReconnectHost.controller] together with [index] to `w_2.i`. */
internal suspend fun ReconnectHost.reconnectStep(index: Int) {
  w_2.i(controller.a, index)
}

/**
 * Automatically reconnects using the back-off sequence in [CarViewModel.FLAG_BITS], waiting 15 s
 * once the sequence is exhausted. Every wait is cancellable. The loop ends once connected or after a
 * manual disconnect, and the reconnect flag is cleared on exit.
 */
suspend fun CarViewModel.reconnectLoop() {
  try {
    var attempt = 0
    while (!isConnected && !manuallyDisconnected) {
      // Past the end of FLAG_BITS, every wait is 15 s.
      val backoffSeconds = CarViewModel.FLAG_BITS.getOrElse(attempt) { 15 }
      setStatus("Reconnecting — next try in ${backoffSeconds} s")
      delay(backoffSeconds * 1000L)
      // Skips the attempt if the state changed during the wait.
      if (isConnected || manuallyDisconnected) break
      // Never start a new connect while one is still in flight.
      while (isConnecting()) {
        delay(250L)
      }
      // Counts even failed tries, so each retry moves to the next back-off step.
      attempt++
      log("reconnect attempt $attempt")
      if (!tryReconnect()) {
        setStatus("Reconnecting — Bluetooth is off or not allowed")
      }
      delay(300L)
      while (isConnecting()) {
        delay(250L)
      }
    }
  } finally {
    // Also runs on cancellation, so the flag never stays set after exit.
    setReconnectFlag(false)
  }
}
