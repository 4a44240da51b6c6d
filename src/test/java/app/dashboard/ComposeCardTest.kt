/*
 * Builds card bodies inside a real ComposeView hosted by a Robolectric ComponentActivity, then
 * inspects the resulting semantics tree. The compose helper is shared state for both tests: it
 * replaces the view each time and must run before texts or nodes are read. One test checks the
 * texts a readiness card shows. The other finds the only clickable label, checks that it reads
 * "Keep it", and fires its click action to see the shared state turn false.
 */
package app.dashboard

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fenmelix.rpmlive.Screens.nodes
import com.fenmelix.rpmlive.Screens.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** First-commit card bodies composed in a real ComposeView through the UI adapters. */
@RunWith(RobolectricTestRunner::class)
class ComposeCardTest {
    private lateinit var view: ComposeView

    private fun compose(card: Any) {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        view = ComposeView(activity)
        activity.setContentView(view)
        val body = c1.d_2(1, true, card)
        // A body that is a three-argument function gets the Column scope as well as the composer
        // and changed flags; the others get only composer and changed.
        view.setContent { Column(g1.m_2.a) { if (card is Function3<*, *, *, *>) body.invoke(this, currentComposer, 0) else body.invoke(currentComposer, 0) } }
        // Running the main looper lets the first composition finish before the tree is read.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun readinessRowsShowTheirTexts() {
        // The expected texts are the header, the light row reading ON and the Catalyst monitor
        // shown as Not ready.
        compose(ReadinessCardContent(Palette(), Readiness(true, 1, arrayListOf(MonitorStatus("Catalyst", false))), 0L))
        val shown = texts(view)
        assertTrue(shown.toString(), shown.containsAll(listOf("READINESS MONITORS", "Check engine light", "ON", "Catalyst", "Not ready")))
    }

    /** A clickable text label (modifier chain clickable + padding) sets its state through its remembered action. */
    @Test
    fun keepItButtonClearsItsState() {
        // The state starts true so that the click visibly changes it.
        val open: runtime.MutableState<Any?> = snapshot.SnapshotState(true)
        compose(ConnectionButtons(Palette(), open, 2))
        val button = nodes(view).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        assertEquals(listOf("Keep it"), button.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text })
        // Calling the semantics action runs the button's remembered onClick without any touch
        // input.
        button.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(false, open.value)
    }
}
