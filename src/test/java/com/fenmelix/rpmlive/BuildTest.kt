package com.fenmelix.rpmlive

import org.robolectric.RuntimeEnvironment
import app.dashboard.Screen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The build's own parts reach the app under Robolectric: resources from aapt, the core from gcc. */
@RunWith(RobolectricTestRunner::class)
class BuildTest {
    @Test
    fun resourcesAndCoreLoad() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(Screen.HOME.title, app.getString(R.string.app_name))
        System.loadLibrary("RPMCore")
        System.loadLibrary("rpmbridge")
    }
}
