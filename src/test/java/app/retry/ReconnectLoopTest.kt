package app.retry

import android.os.Looper
import app.dashboard.CarViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.obd.WifiAdapter

/**
 * Waits in src/test/pending until CarViewModel is in the build; then it moves to src/test/java.
 * After a dropped link the view model waits out the first back-off step and reaches the adapter again.
 */
@RunWith(RobolectricTestRunner::class)
class ReconnectLoopTest {
    @Test
    fun droppedLinkIsReconnectedAfterTheBackOff() = WifiAdapter(0).use { adapter ->
        val vm = CarViewModel(RuntimeEnvironment.getApplication())
        CarViewModel.connectTo(vm, "wifi", "127.0.0.1:${adapter.port()}")
        vm.scheduleReconnect("the link dropped")
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(1900))
        assertEquals("Reconnecting \u2014 next try in 2 s", vm.statusText.value)
        for (i in 0 until 200) {
            if (vm.isConnected) break
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(vm.isConnected)
        assertTrue(vm.logger.lines.any { it.endsWith(" reconnect attempt 1") })
    }
}
