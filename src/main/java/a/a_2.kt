// The app's root composable (App) and its entry for Java callers (appRoot).
@file:JvmName("a_2")

package a

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import app.dashboard.BadgeScreenContent
import app.dashboard.CarViewModel
import app.dashboard.Palette
import app.dashboard.Screen
import app.dashboard.StartStopObserver
import app.glance.appwidget.WidgetTask
import com.fenmelix.rpmlive.Native
import snapshot.SnapshotState

/** The app's root: palette, view model and the router's states, then the router (BadgeScreenContent). */
@Suppress("UNUSED_PARAMETER")
fun appRoot(modifier: Any?, composer: u0.o_2, changed: Int) = app.ui.ui(composer) { App() }

@Composable
fun App() {
    val activity = LocalContext.current as ComponentActivity
    val palette = remember { Palette() }
    val vm = remember { ViewModelProvider(activity)[CarViewModel::class.java] }
    val label = remember { SnapshotState<String?>(null) }
    val tab = remember { SnapshotState(Screen.HOME) }
    val sheetOpen = remember { SnapshotState(false) }
    // Whether Bluetooth may be used (the adapter sheet lists the paired adapters only then).
    val bluetoothAllowed = remember {
        SnapshotState(Build.VERSION.SDK_INT < 31 || activity.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED)
    }
    val keepAwake = remember { SnapshotState(Native.INSTANCE.prefString("prefs.keepAwake") == "1") }
    val router = remember { BadgeScreenContent(palette, vm, label, tab, sheetOpen, bluetoothAllowed, keepAwake) }
    // The simulation runs while the app is started (StartStopObserver variant 0).
    DisposableEffect(vm) {
        val simulation = StartStopObserver(0, vm)
        activity.lifecycle.addObserver(simulation)
        onDispose { activity.lifecycle.removeObserver(simulation) }
    }
    // The window keeps the screen on while the setting says so (WidgetTask 7).
    LaunchedEffect(keepAwake.value) { WidgetTask(7, activity, keepAwake).invoke(null) }
    // Cards let the background show through at the appearance's translucency (translucent: a background, not Solid).
    val look = vm.notifier.settings
    CompositionLocalProvider(app.ui.LocalCardAlpha provides if (look.translucent) look.translucency.toFloat() else 1f) {
        router.invoke(u0.o_2.of(currentComposer), 0)
    }
}
