package com.fenmelix.rpmlive

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.dashboard.CarViewModel
import com.fenmelix.rpmlive.Screens.click
import com.fenmelix.rpmlive.Screens.idle
import com.fenmelix.rpmlive.Screens.idleUntil
import com.fenmelix.rpmlive.Screens.texts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.obd.GattAdapter
import standin.obd.RfcommAdapter
import standin.obd.UsbCable
import standin.obd.WifiAdapter
import java.io.File
import java.util.UUID

/**
 * The start runner (build/start.sh): MainActivity through its real lifecycle, connected from HOME's Connect (the adapter
 * sheet) to the stand-in adapter over the link that rpmlive.start.link names (wifi, classic, ble or usb), its texts, a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi", shadows = [UsbCable.Manager::class, UsbCable.Connection::class])
class AppStart {
    @Test fun start() {
        // By name, so that the tests compile while MainActivity is not yet in the build.
        @Suppress("UNCHECKED_CAST")
        val main = Class.forName("com.fenmelix.rpmlive.MainActivity") as Class<android.app.Activity>
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        // The stand-in adapter with its simulated car on the chosen link, and the sheet's row that reaches it.
        var ble: GattAdapter? = null
        val row = when (val link = System.getProperty("rpmlive.start.link", "wifi")) {
            "classic" -> UUID.randomUUID().let { System.setProperty("rpmlive.rfcomm.uuid", it.toString()); RfcommAdapter(app, "00:1D:A5:00:00:01", it); "OBDII" }
            "ble" -> { ble = GattAdapter(app, "00:1D:A5:00:00:02"); "OBDBLE" }
            "usb" -> { UsbCable(app); "OBD cable" }
            "wifi" -> runCatching { WifiAdapter(35000) }.getOrElse { WifiAdapter(0) }
                .let { System.setProperty("rpmlive.wifi.host", "127.0.0.1:${it.port()}"); "Connect over Wi-Fi" }
            else -> error("no link $link: wifi, classic, ble or usb")
        }
        val activity = Robolectric.buildActivity(main).setup().get()
        val root = activity.window.decorView
        val vm = ViewModelProvider(activity as ViewModelStoreOwner)[CarViewModel::class.java]
        idle()
        click(root, "Connect")
        if (ble != null) { click(root, "Scan for BLE adapters"); ble.advertise(app); idle(12_000) }
        click(root, row)
        idleUntil { vm.latestReadings.isNotEmpty() }
        click(root, "Close")
        vm.latestReadings.forEach { (k, v) -> println("$k = ${v.value}") }
        texts(root).forEach { println(it) }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/start.png").absoluteFile
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $out")
    }
}
