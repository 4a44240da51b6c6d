// Test helper: starts the app connected over Wi-Fi, reads and taps what a view's Compose content shows, through its semantics.
package com.fenmelix.rpmlive

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.dashboard.CarViewModel
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

object Screens {
    /** Hands state writes to Compose (its watcher may belong to an earlier test's main thread), then runs the main looper [ms] on. */
    fun idle(ms: Long = 0) { Snapshot.sendApplyNotifications(); ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS) }

    /** Runs the main looper's clock and real time on in small steps (a link's setup waits on both) until [done], [steps] steps at most. */
    fun idleUntil(steps: Int = 400, done: () -> Boolean) { for (i in 0 until steps) { if (done()) break; Thread.sleep(20); idle(50) } }

    /** Starts the app and connects it from HOME's Connect over Wi-Fi to [adapter]: the screen and the view model, engine speed read. */
    fun connectedOverWifi(adapter: standin.obd.WifiAdapter): Pair<View, CarViewModel> {
        System.setProperty("rpmlive.wifi.host", "127.0.0.1:${adapter.port()}")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity as ViewModelStoreOwner)[CarViewModel::class.java]
        val screen = activity.window.decorView
        idle()
        click(screen, "Connect")
        click(screen, "Connect over Wi-Fi")
        idleUntil { vm.readingFor("Engine speed") != null }
        return screen to vm
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun nodes(v: View): List<SemanticsNode> {
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // As Compose's own test rule does: lay out what changed (lazy lists compose their items then).
        return find(v)!!.also { it.measureAndLayoutForTest() }.let { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    fun texts(v: View) = nodes(v).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The colour that the first node showing [text] draws it in. */
    fun color(v: View, text: String) = nodes(v).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        .let { n -> ArrayList<TextLayoutResult>().also { n.config[SemanticsActions.GetTextLayoutResult].action!!(it) }[0].layoutInput.style.color }

    /** Taps the nearest clickable node at or above the first node showing [text]. */
    fun click(v: View, text: String) {
        var n: SemanticsNode? = nodes(v).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            ?: error("no \"$text\" in ${texts(v)}")
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        (n ?: error(text)).config[SemanticsActions.OnClick].action!!.invoke()
        idle(100)
    }
}
