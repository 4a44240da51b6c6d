/*
 * Checks that the app's CarService can be found and bound the way a car host does, and that its
 * session gives the car its screen. The first test resolves the service through the package
 * manager by the Car App Library's action, then binds it. The second builds a session by hand,
 * gives it a CarContext from its own lifecycle, and reads the template its screen returns.
 */
package com.fenmelix.rpmlive

import android.content.Intent
import androidx.car.app.CarAppService
import androidx.car.app.CarContext
import androidx.car.app.navigation.model.NavigationTemplate
import app.dashboard.LapCarScreen
import androidx.car.app.ICarApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A car host finds CarService by the Car App action and binds the library's car-app binder. */
@RunWith(RobolectricTestRunner::class)
class CarServiceTest {
    @Test
    fun hostFindsAndBindsCarService() {
        // Restricting the query to this package keeps other services from matching, and single()
        // fails if the manifest declares none or more than one.
        val intent = Intent(CarAppService.SERVICE_INTERFACE).setPackage(RuntimeEnvironment.getApplication().packageName)
        val found = RuntimeEnvironment.getApplication().packageManager.queryIntentServices(intent, 0)
        assertEquals(CarService::class.java.name, found.single().serviceInfo.name)
        val binder = Robolectric.buildService(CarService::class.java, intent).create().get().onBind(intent)
        assertTrue(binder is ICarApp.Stub)
    }

    /** The service's session gives the car its screen (LapCarScreen): a navigation template with the app's name. */
    @Test
    fun sessionGivesTheCarScreen() {
        val session = Robolectric.buildService(CarService::class.java).create().get().onCreateSession()
        // The session needs a CarContext before onCreateScreen, and no host supplies one here.
        session.setCarContextInternal(CarContext.create(session.lifecycle))
        val screen = session.onCreateScreen(Intent())
        assertTrue(screen is LapCarScreen)
        val template = screen.onGetTemplate() as NavigationTemplate
        assertEquals("RPM LIVE", template.actionStrip!!.actions.single().title.toString())
    }
}
