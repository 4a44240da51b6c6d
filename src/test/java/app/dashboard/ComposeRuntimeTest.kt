package app.dashboard

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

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
        assertEquals("Not connected", texts(activity)[0])
        vm.statusText.value = "Connected"
        assertEquals("Connected", texts(activity)[0])
    }

    private fun texts(activity: ComponentActivity): List<String> {
        // Compose's own watcher of state writes may belong to an earlier test's main thread.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val host = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        return texts((host.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
