package app.glance.appwidget

import app.dashboard.CarViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.vpic.VpicServer

/**
 * Waits in src/test/pending until WidgetTask and CarViewModel are in the build; then it moves to
 * src/test/java. The lookup goes to the local vPIC stand-in through the setting rpmlive.vpic.url.
 */
@RunWith(RobolectricTestRunner::class)
class VinLookupTest {
    @Test
    fun lookupNamesTheCarAndItsEngine() = VpicServer(0).use { server ->
        System.setProperty("rpmlive.vpic.url", server.url())
        val vm = CarViewModel(RuntimeEnvironment.getApplication())
        runBlocking { CarViewModel.lookupVehicle(vm, "JF1VA1E64M9804217") }
        assertEquals("2021 Subaru WRX", vm.carIdentity.value?.f)
        assertEquals("2.0 L 4-cylinder, Gasoline", vm.carIdentity.value?.g)
    }

    @Test
    fun unknownVinLeavesTheCarUnnamed() = VpicServer(0).use { server ->
        System.setProperty("rpmlive.vpic.url", server.url())
        val vm = CarViewModel(RuntimeEnvironment.getApplication())
        runBlocking { CarViewModel.lookupVehicle(vm, "00000000000000000") }
        assertEquals(null, vm.carIdentity.value)
    }
}
