package com.fenmelix.rpmlive

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.dashboard.CarViewModel
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import standin.obd.WifiAdapter
import java.io.File
import java.util.concurrent.TimeUnit

/** The start runner (build/start.sh): MainActivity through its real lifecycle, connected by Connect to the stand-in adapter, its texts, a screenshot. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {
    @Test fun start() {
        // By name, so that the tests compile while MainActivity is not yet in the build.
        @Suppress("UNCHECKED_CAST")
        val main = Class.forName("com.fenmelix.rpmlive.MainActivity") as Class<android.app.Activity>
        // The stand-in adapter with its simulated car, where the setting rpmlive.wifi.host points; HOME's Connect reaches it.
        val adapter = runCatching { WifiAdapter(35000) }.getOrElse { WifiAdapter(0) }
        System.setProperty("rpmlive.wifi.host", "127.0.0.1:${adapter.port()}")
        val activity = Robolectric.buildActivity(main).setup().get()
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        val vm = ViewModelProvider(activity as ViewModelStoreOwner)[CarViewModel::class.java]
        var n = (root as ViewGroup).let { find(it)!!.semanticsOwner.unmergedRootSemanticsNode }.let { all(it) }
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Connect" } }
        while (n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent!!
        n.config[SemanticsActions.OnClick].action!!.invoke()
        // The setup waits on the main looper's clock and on the socket: both move in small steps until values arrive.
        for (i in 0 until 400) {
            if (vm.readings.isNotEmpty()) break
            Thread.sleep(20); Snapshot.sendApplyNotifications(); ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        Snapshot.sendApplyNotifications(); ShadowLooper.idleMainLooper()
        vm.readings.forEach { (k, v) -> println("$k = ${v.value}") }
        texts(root).forEach { println(it) }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/start.png").absoluteFile
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $out")
    }

    private fun texts(v: View): List<String> = when {
        v is ViewRootForTest -> nodes(v.semanticsOwner.unmergedRootSemanticsNode)
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    private fun nodes(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { nodes(it) }
}
