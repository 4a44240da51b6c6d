package com.fenmelix.rpmlive

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Waits in src/test/pending until ValueCardContent (through MainActivity) is in the build; then it moves to
 * src/test/java. It passed with MainActivity swapped out of ValueCardContent for a trial build.
 * The launcher's update broadcast reaches GaugeWidgetReceiver; WorkManager runs Glance's session, and the
 * widget shows the card (no reading yet: not connected).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetUpdateTest {
    @Test
    fun updateBroadcastDrawsTheCard() {
        val context = RuntimeEnvironment.getApplication()
        // The host's part: WorkManager (its startup provider does not run here) and a placed widget.
        WorkManager.initialize(context, Configuration.Builder().setDefaultProcessName(Application.getProcessName() ?: context.packageName).build())
        val launcher = shadowOf(AppWidgetManager.getInstance(context))
        val provider = ComponentName(context, GaugeWidgetReceiver::class.java)
        val id = launcher.createWidget(GaugeWidgetReceiver::class.java, android.R.layout.simple_list_item_1)
        launcher.putWidgetInfo(id, AppWidgetProviderInfo().apply { this.provider = provider; minWidth = 200; minHeight = 100 })
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        var texts = emptyList<String>()
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            texts = texts(launcher.getViewFor(id))
            if ("not connected" in texts) break
        }
        assertEquals(listOf("RPM LIVE", "--", "not connected"), texts)
    }

    private fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
