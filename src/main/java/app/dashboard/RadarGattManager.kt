package app.dashboard

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import com.fenmelix.rpmlive.Native

/**
 * The link to a BLE radar detector. The view model's BLE search finds it by [namePatterns]; the
 * shared core decides each step ([handleEvent]) and turns the detector's notifications into
 * alerts and spoken phrases.
 */
@SuppressLint("MissingPermission")
class RadarGattManager(@JvmField val context: Context, log: (String) -> Unit) {
    private val nativeApi = Native.INSTANCE
    @JvmField val handle = nativeApi.radarOpen()
    /** Upper-case name fragments of the detectors the core knows. */
    @JvmField val namePatterns: List<String> =
        nativeApi.radarIdentifiers()?.split("\n")?.map { it.trim().uppercase() }?.filter { it.isNotEmpty() } ?: emptyList()
    @JvmField val wantedState = snapshot.SnapshotState(nativeApi.prefString("radar.wanted") == "1")
    @JvmField val deviceName = snapshot.SnapshotState<String?>(null)
    @JvmField val deviceState = snapshot.SnapshotState<String?>(null)
    @JvmField val statusText = snapshot.SnapshotState<String?>(null)
    @JvmField val revisionState = snapshot.SnapshotState(0)
    @JvmField val alerts = snapshot.SnapshotState<List<RadarAlert>>(emptyList())
    @JvmField val foundDevices = mutableStateListOf<BluetoothDevice>()
    @JvmField var gatt: BluetoothGatt? = null
    @JvmField var logger: ((String) -> Unit)? = log
    /** Gets each phrase the core wants spoken. */
    @JvmField var noteHandler: ((String) -> Unit)? = null
    private val connected = snapshot.SnapshotState(false)

    fun isEnabled(): Boolean = wantedState.value
    fun isConnected(): Boolean = connected.value
    fun isSearching(): Boolean = wantedState.value && !connected.value
    fun revision(): Int = revisionState.value
    /** True once a search for the detector has run. */
    fun hasSearched(): Boolean = searched
    @JvmField var searched = false

    /** Applies the core's answer to an event: 4 drops the link; every answer refreshes the status. */
    fun handleEvent(action: Int) {
        if (action == 4) close()
        deviceState.value = nativeApi.radarStatus(handle)
        revisionState.value++
    }

    @JvmField val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) {
            val up = newState == BluetoothProfile.STATE_CONNECTED
            connected.value = up
            logger?.invoke("RADAR " + if (up) "connected" else "disconnected ($status)")
            if (up) g.discoverServices()
            handleEvent(nativeApi.radarEvent(handle, if (up) 1 else 3, deviceName.value))
        }

        override fun onServicesDiscovered(g: BluetoothGatt, status: Int) {
            for (s in g.services) for (c in s.characteristics) {
                if (c.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY == 0) continue
                g.setCharacteristicNotification(c, true)
                c.getDescriptor(BleManager.CCC_DESCRIPTOR_UUID)?.let { d ->
                    @Suppress("DEPRECATION")
                    d.value = android.bluetooth.BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    @Suppress("DEPRECATION")
                    g.writeDescriptor(d)
                }
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onCharacteristicChanged(g: BluetoothGatt, c: BluetoothGattCharacteristic) {
            @Suppress("DEPRECATION")
            val hex = (c.value ?: return).joinToString("") { "%02X".format(it) }
            // One alert a line: bars, title, detail, spoken phrase; none when nothing is in range.
            val text = nativeApi.radarAlerts("{\"uuid\":\"${c.uuid}\",\"data\":\"$hex\"}").orEmpty()
            alerts.value = text.split("\n").map { it.split("\t") }.filter { it.size >= 4 }
                .map { RadarAlert(it[0].toIntOrNull() ?: 0, it[1], it[2], it[3]) }
            nativeApi.radarAnnounce(handle, text)?.takeIf { it.isNotBlank() }?.let { noteHandler?.invoke(it) }
            revisionState.value++
        }
    }

    fun close() {
        runCatching { gatt?.disconnect() }
        runCatching { gatt?.close() }
        gatt = null
        connected.value = false
        alerts.value = emptyList()
    }
}
