/*
 * Renders the home-screen widget's value card through Glance and reads back the text a launcher
 * would show. The Card wrapper makes a ValueCardBody into a GlanceAppWidget. texts composes it at
 * 200 by 100 dp, applies the resulting views into a FrameLayout and collects the text of the
 * visible TextViews in depth-first order. The tests compare that list for a fresh reading, a stale
 * one and one with no timestamp.
 */
package app.dashboard

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.compose
import androidx.glance.appwidget.provideContent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The home-screen widget's card (ValueCardBody, StatusColumn) drawn by Glance and inflated as the launcher does.
 * Its own sandbox (native graphics): Glance's snapshot manager, once started, would send the other tests'
 * state changes from a background thread.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetCardTest {
    /**
     * Its content calls uiadapt.content2(body) with the current composer, so each test supplies
     * its own body.
     */
    private class Card(val body: ValueCardBody) : GlanceAppWidget() {
        override suspend fun provideGlance(context: Context, id: GlanceId) {
            provideContent { uiadapt.content2(body)!!.invoke(currentComposer, 0) }
        }
    }

    private fun texts(body: ValueCardBody): List<String> {
        val context = RuntimeEnvironment.getApplication()
        // compose blocks until Glance has produced the views for the given size.
        val views = runBlocking { Card(body).compose(context, size = DpSize(200.dp, 100.dp)) }
        val out = ArrayList<String>()
        fun walk(v: View) {
            // Hidden TextViews are skipped, so the lists hold only what shows.
            if (v is TextView && v.visibility == View.VISIBLE) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(views.apply(context, FrameLayout(context)))
        return out
    }

    @Test
    fun freshReadingIsLive() {
        val now = System.currentTimeMillis() / 1000.0
        assertEquals(listOf("RPM", "1726", " rpm", "live"), texts(ValueCardBody("rpm", true, now, 1.0, "1726", "rpm")))
    }

    @Test
    fun staleReadingSaysWhenItWasLastSeen() {
        val now = System.currentTimeMillis() / 1000.0
        // A reading 150 s old is shown as "2 min ago", and its value is replaced by "--".
        assertEquals(listOf("RPM", "--", " rpm", "last seen 2 min ago"), texts(ValueCardBody("rpm", false, now - 150, 150.0, "1726", "rpm")))
        // A zero timestamp and empty value give "not connected" as the last line.
        assertEquals("not connected", texts(ValueCardBody("rpm", false, 0.0, 0.0, "", "")).last())
    }
}
