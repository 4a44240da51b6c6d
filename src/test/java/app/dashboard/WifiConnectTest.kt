package app.dashboard

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.fenmelix.rpmlive.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.obd.WifiAdapter
import java.util.concurrent.TimeUnit

/** Wi-Fi from the app's start: HOME's Connect reaches the adapter the setting names, sets it up and polls; Live Data shows engine speed. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WifiConnectTest {
    @Test fun connectFromHomeShowsLiveEngineSpeed() = WifiAdapter(0).use { adapter ->
        System.setProperty("rpmlive.wifi.host", "127.0.0.1:${adapter.port()}")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity as androidx.lifecycle.ViewModelStoreOwner)[CarViewModel::class.java]
        idle()
        click(activity, "Connect")
        // The setup waits on the main looper's clock (delay) and on the socket (real time): both move in small steps.
        for (i in 0 until 400) { if (vm.readingFor("Engine speed") != null) break; Thread.sleep(20); idle(50) }
        assertEquals(adapter.car.rpm(), vm.readingFor("Engine speed")!!.value, 50.0)
        click(activity, "Live Data")
        val shown = texts(activity).let { it[it.indexOf("Engine \u00b7 rpm") + 1] }.filter { it.isDigit() || it == '.' }.toDouble()
        assertEquals(adapter.car.rpm(), shown, 300.0)
    }

    private fun idle(ms: Long = 0) { Snapshot.sendApplyNotifications(); ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS) }

    private fun root(a: Activity): SemanticsNode {
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(a.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
    }

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    private fun texts(a: Activity) = all(root(a)).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun click(a: Activity, text: String) {
        var n: SemanticsNode? = all(root(a)).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
