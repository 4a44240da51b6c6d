package com.fenmelix.rpmlive

import com.fenmelix.rpmlive.Screens.click
import com.fenmelix.rpmlive.Screens.texts
import app.dashboard.Screen
import app.dashboard.Screen.*
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Start (job 1): MainActivity shows HOME through the start chain, a HOME row opens its screen and back returns. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeScreenTest {
    /** Each screen opens the app's own way (a HOME row, a DIAGNOSTICS or SETTINGS row, a link), shows its body, and back returns HOME. */
    @Test fun everyScreenOpensAndGoesBack() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        ShadowLooper.idleMainLooper()
        assertTrue(texts(a).containsAll(listOf("RPM Live", "Performance instruments", "Gauges", "Settings")))
        val ways = listOf(CODES, KNOCK_MAP, ADAPTER, LOGS, RADAR, CAN_BUS, SWEEP, BLE_EXPLORER, EVENTS).associateWith { listOf("Diagnostics", it.title) } +
            mapOf(APPEARANCE to listOf("Settings", "Gauge colour"), DYNO to listOf("Performance", "Open the dyno  \u2197"),
                LOG to listOf("LOG"), TRACE to listOf("Live Data", "Engine speed"))
        val shows = mapOf(GAUGES to "Your cluster", LIVE_DATA to "Every value the car will answer", PERFORMANCE to "Arm timer",
            ECONOMY to "Tank size", SWEEP to "Read the baseline", TRACE to "One channel over time", TRACK to "Set the start line here", GARAGE to "No cars yet", DIAGNOSTICS to "Supported PIDs",
            CODES to "Read codes", KNOCK_MAP to "FINDINGS", ADAPTER to "SELF-TESTS", DYNO to "Power from how it accelerates",
            LOGS to "Start recording", RADAR to "No detector", CAN_BUS to "STOPPED", BLE_EXPLORER to "Scan for devices",
            APPEARANCE to "Choose badge", EVENTS to "Keep this moment",
            SETTINGS to "Keep the screen awake", LOG to "Send the log")
        for (s in Screen.values().filter { it != HOME }) {
            for (t in ways[s] ?: listOf(s.title)) click(a, t)
            assertTrue("${s.name} ${texts(a)}", shows[s]!! in texts(a))
            repeat(3) { if ("Performance instruments" !in texts(a)) click(a, "\u2039") }
            assertTrue(s.name, "Connect" in texts(a))
        }
        // HOME's Connect opens the adapter sheet, where a link is picked.
        click(a, "Connect")
        assertTrue(texts(a).toString(), texts(a).containsAll(listOf("Connect to the car", "Connect over Wi-Fi", "Scan for BLE adapters")))
    }
}
