package app.retry

import android.os.Looper
import app.dashboard.CarViewModel
import com.fenmelix.rpmlive.Screens.idleUntil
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
        // 1900 ms stays just short of the first 2 s step, so the countdown is still shown.
        looper.idleFor(Duration.ofMillis(1900))
        assertEquals("Reconnecting \u2014 next try in 2 s", vm.statusText.value)
        // Allows at most 200 rounds, about 20 s of looper time. The real 20 ms sleep gives the
        // connection's background work time to run between idles.
        for (i in 0 until 200) {
            if (vm.isConnected) break
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(vm.isConnected)
        assertTrue(vm.logger.lines.any { it.endsWith(" reconnect attempt 1") })
    }

    @Test
    fun aLinkCutUnderAnSsm2ReadIsReconnected() = WifiAdapter(0).use { adapter ->
        val vm = CarViewModel(RuntimeEnvironment.getApplication())
        CarViewModel.connectTo(vm, "wifi", "127.0.0.1:${adapter.port()}")
        // Starts the link, so readings are polled before the cut is armed.
        vm.tryReconnect()
        idleUntil { vm.readingFor("Battery voltage") != null }
        // The adapter drops the connection when this request arrives.
        adapter.cutAt = "ATCAF0" // an SSM2 read's first request
        idleUntil { vm.statusText.value.startsWith("Reconnecting") }
        assertTrue(vm.statusText.value, vm.statusText.value.startsWith("Reconnecting"))
        idleUntil { vm.statusText.value.startsWith("Connected") }
        assertTrue(vm.statusText.value, vm.statusText.value.startsWith("Connected"))
    }
}
