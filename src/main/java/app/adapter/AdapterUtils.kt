// The app's header, connection status bar, adapter sheet, appearance and log screens, under the names the code
// calls (Java callers pass the code's composer and $changed ints); the controls are in AdapterControls.kt.
@file:JvmName("AdapterUtils")
@file:JvmMultifileClass
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package app.adapter

import android.content.BroadcastReceiver
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.bluetooth.BluetoothDevice
import android.hardware.usb.UsbDevice
import androidx.compose.foundation.lazy.LazyColumn
import app.dashboard.ActionRunnable
import app.dashboard.CloseAction
import app.dashboard.MeterRowContent
import app.glance.appwidget.WidgetTask
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import app.dashboard.BadgeModel
import app.dashboard.BondedDevicesLoader
import app.dashboard.DashboardActions
import app.dashboard.DynoCardContent
import app.dashboard.HelpCardsRenderer
import app.dashboard.MeterAction
import com.fenmelix.rpmlive.Native
import snapshot.SnapshotState
import app.dashboard.CarViewModel
import app.dashboard.DashboardCards
import app.dashboard.ImageSettingsContent
import app.dashboard.Palette
import app.dashboard.Screen
import app.ui.Body
import app.ui.Button
import app.ui.ButtonRow
import app.ui.Caps
import app.ui.Card
import app.ui.Code
import app.ui.ConnectionLine
import app.ui.Page
import app.ui.col
import app.ui.ui
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The header of every screen: back, title and subtitle, the log button, and the connection status bar. */
fun ScreenHeader(vm: CarViewModel, p: Palette, screen: Screen, sheetOpen: Boolean, onBack: Function0<Any?>, onLog: Function0<Any?>,
                       composer: Any?, changed: Int) = ui(composer) {
    // The header row and then the status bar, 8dp apart.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // A back arrow appears off HOME or while the adapter sheet is open; what back does is
            // left to onBack.
            if (screen != Screen.HOME || sheetOpen) {
                Text("\u2039", Modifier.clickable { onBack() }.padding(end = 12.dp), color = col(p.textPrimary), fontSize = 30.sp)
            }
            // The badge picked in APPEARANCE, while shown, beside the board name.
            val badge = (vm.notifier.`badge$delegate` as SnapshotState<*>).value as? android.graphics.Bitmap
            // The badge needs both a bitmap and showBadge; it is 32dp high and as wide as
            // badgeAspect says, so an aspect of 2.0 gives 64dp.
            if (badge != null && vm.notifier.settings.showBadge) Image(badge.asImageBitmap(), null,
                Modifier.padding(end = 10.dp).height(32.dp).aspectRatio(vm.notifier.settings.badgeAspect.toFloat()))
            Column(Modifier.weight(1f)) {
                // While the sheet is open, its title and subtitle replace the screen's.
                Text(if (sheetOpen) "Adapter" else screen.title, color = col(p.textPrimary), fontSize = 24.sp, fontWeight = FontWeight.Bold)
                Text(if (sheetOpen) "Connect to the car" else screen.subtitle, color = col(p.textTertiary), fontSize = 13.sp)
            }
            // LOG is hidden on the LOG screen itself.
            if (screen != Screen.LOG) Text("LOG", Modifier.clickable { onLog() }.padding(8.dp), color = col(p.link), fontSize = 12.sp,
                fontWeight = FontWeight.Bold, letterSpacing = 1.4.sp)
        }
        StatusBar(vm, p)
    }
}

/**
 * The same bar for callers that pass a composer and $changed.
 */
fun ConnectionStatusBar(vm: CarViewModel, p: Palette, composer: Any?, changed: Int) = ui(composer) { StatusBar(vm, p) }

@Composable
fun StatusBar(vm: CarViewModel, p: Palette) = Row(
    Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(col(p.surface)).padding(horizontal = 12.dp, vertical = 8.dp),
    verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)
) {
    val connected = vm.isConnected
    // Connected is checked first, so a connected link shows the accent even if connecting is also
    // true; otherwise warning while connecting, else dim.
    Column(Modifier.size(8.dp).clip(CircleShape).background(col(if (connected) p.accent else if (vm.isConnecting()) p.warning else p.textDim))) {}
    Text(vm.statusText.value, Modifier.weight(1f), color = col(p.textPrimary), fontSize = 13.sp)
    // The subtitle is drawn only when it is set.
    vm.subtitle.value?.let { Text(it, color = col(p.textTertiary), fontSize = 11.sp) }
}

/** The adapter sheet: connect over Wi-Fi, to a paired or a nearby BLE adapter, or to a USB cable; what answered. */
fun AdapterScreen(vm: CarViewModel, p: Palette, bluetoothAllowed: Boolean, onClose: Function0<Any?>, composer: Any?, changed: Int) = ui(composer) {
    val context = LocalContext.current
    val devices = remember { SnapshotState<List<BluetoothDevice>>(emptyList()) }
    val cables = remember { SnapshotState<List<UsbDevice>>(emptyList()) }
    // Keyed on the permission, so granting Bluetooth reloads the paired list; the cable lookup
    // runs after the paired loader returns.
    LaunchedEffect(bluetoothAllowed) {
        BondedDevicesLoader(bluetoothAllowed, vm, context, devices, null).invokeSuspend(Unit)
        WidgetTask(5, vm, cables).invoke(null)
    }
    // The paired adapters, then those the BLE scan heard (its list is read again when the scan ends).
    val rows = ArrayList<Any>(devices.value.map { basics.Pair(it, false) } +
        vm.seenKeys.values.filter { it !in devices.value }.map { basics.Pair(it, true) })
    // Read each composition, so the button label and its enabling follow the scan.
    val scanning = vm.isBleScanning()
    LazyColumn(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item {
            Card(p) {
                Caps("Adapter", p)
                ConnectionLine(vm, p)
                ButtonRow {
                    // Connected shows Disconnect; otherwise the Wi-Fi connect is disabled and
                    // relabelled while a connection is under way.
                    if (vm.isConnected) Button("Disconnect", p) { vm.stop() }
                    else Button(if (vm.isConnecting()) "Connecting\u2026" else "Connect over Wi-Fi", p, enabled = !vm.isConnecting(), primary = true) {
                        DashboardActions(vm, 11).invoke()
                    }
                    Button("Close", p) { onClose() }
                }
            }
        }
        item {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Caps("Bluetooth adapters", p)
                // Help is shown only when neither the paired list nor the scan has any adapter.
                if (rows.isEmpty()) Code(HelpCardsRenderer(p, 7))
                // Scanning needs the Bluetooth permission and is blocked while a scan runs.
                Button(if (scanning) "Scanning\u2026" else "Scan for BLE adapters", p, enabled = bluetoothAllowed && !scanning) {
                    CloseAction(bluetoothAllowed, vm, context, 0).invoke()
                }
            }
        }
        // MeterRowContent gets rows, whose entries pair a device with true when only the scan
        // found it and false when it is paired.
        g0.h_2(this).b(rows.size, null, { _: Any? -> null }, c1.d_2(-1845639799, true, MeterRowContent(rows, p, vm, 2)))
        item {
            Card(p) {
                Caps("USB cables", p)
                // An empty cable list gets a line of text instead of rows.
                if (cables.value.isEmpty()) Body("No cable with a known serial chip is plugged in.", p)
                // Rows as the Bluetooth ones: the whole row connects, CONNECT labels it.
                for (d in cables.value) Row(Modifier.fillMaxWidth().clickable(enabled = !vm.isConnecting()) { ActionRunnable(7, vm, d).invoke() },
                    verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        // A device without a product name is shown as "USB adapter".
                        Text(d.productName ?: "USB adapter", color = col(p.textPrimary), fontSize = 14.sp)
                        Text("USB \u00b7 " + d.deviceName, color = col(p.textTertiary), fontSize = 10.sp)
                    }
                    Text("CONNECT", color = col(p.accent), fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        }
        // The last card is DashboardCards variant 2.
        item { Card(p) { Code(DashboardCards(p, vm, 2)) } }
    }
}

/** APPEARANCE: the badge and the background image. */
fun AppearanceSection(vm: CarViewModel, p: Palette, composer: Any?, changed: Int) = ui(composer) {
    Page {
        val settings: BadgeModel = vm.notifier.settings
        // The tint is read from preferences once and defaults to "ice" when unset; later changes
        // come through this state, not a re-read.
        val tint = remember { SnapshotState(Native.INSTANCE.prefString("appearance.tint") ?: "ice") }
        (vm.notifier.`importError$delegate` as SnapshotState<*>).value?.let { Card(p, tint = p.warning) { Body(it as String, p, color = p.text) } }
        // Variants 0 and 1 of ImageSettingsContent share the same settings object.
        Card(p) { Code(ImageSettingsContent(vm.notifier, p, settings, 0)) }
        Card(p) { Code(ImageSettingsContent(vm.notifier, p, settings, 1)) }
        // DynoCardContent gets the tint state, so its changes show here without another read.
        Card(p) { Code(DynoCardContent(vm, p, tint, 0)) }
    }
}

/** LOG: every command and reply, newest last. */
fun ConnectionLogSection(vm: CarViewModel, p: Palette, composer: Any?, changed: Int) = ui(composer) {
    // Taken here because the send runs in a click, outside composition.
    val context = LocalContext.current
    Page {
        // Reading the snapshot list's size and lines makes these cards recompose when a line is
        // appended.
        val lines = vm.logger.lines
        Card(p) {
            Caps("${lines.size} lines", p)
            ButtonRow { Button("Send the log", p) { MeterAction(context, vm).invoke() } }
        }
        Card(p) {
            // An empty log gets a line of text instead of rows.
            if (lines.isEmpty()) Body("Nothing logged yet.", p)
            for (line in lines.takeLast(300)) Text(line, color = col(p.textSecondary), fontSize = 11.sp, fontFamily = FontFamily.Monospace)
        }
    }
}
