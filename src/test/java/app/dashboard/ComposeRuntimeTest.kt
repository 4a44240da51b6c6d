package app.dashboard

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import com.fenmelix.rpmlive.Screens.idle
import com.fenmelix.rpmlive.Screens.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A first-commit card that reads the view model's state itself composes through the runtime adapters
// (composer wrapper, remembered composable lambda) in a real composition and recomposes when that state changes.
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ComposeRuntimeTest {
    @Test fun cardRecomposesWhenStateChanges() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val vm = CarViewModel(RuntimeEnvironment.getApplication())
        activity.setContent {
            Column {
                val card = c1.e_2.e(1, StatusCardContent(vm, Palette(), true), currentComposer)
                card.invoke(e0.u_2(this), currentComposer, 0)
            }
        }
        idle(100)
        assertEquals("Not connected", texts(activity.window.decorView)[0])
        vm.statusText.value = "Connected"
        idle(100)
        assertEquals("Connected", texts(activity.window.decorView)[0])
    }
}
