/*
 * Connects a BLE OBD adapter in a fixed order of callbacks and then carries its traffic. The link
 * comes up, a larger MTU is asked for, services are discovered, the write and notify
 * characteristics are picked, and notifications are turned on. The outcome of that set-up goes to
 * the session's connectResult, as true, or as false with connectError set. After set-up, write
 * statuses go to pendingWrite and incoming bytes go to the framer or the raw monitor queue.
 */
package adapter

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import com.fenmelix.rpmlive.Native
import util.gattStatusText

/**
 * The GATT callbacks of a [BleSession] (kind 1): finds the adapter's service and its write and
 * notify characteristics, turns notifications on, learns the MTU, reports each write's status,
 * and feeds the adapter's bytes to the framer (or, while the bus monitor runs, queues them raw).
 */
@SuppressLint("MissingPermission")
@Suppress("DEPRECATION")
class GattCallback(val kind: Int, private val session: BleSession) : BluetoothGattCallback() {

    /**
     * Records why set-up failed before it completes connectResult with false, so whoever waits on
     * it can read the reason; nothing is completed when no connect is waiting.
     */
    private fun fail(reason: String) {
        session.connectError = reason
        session.connectResult?.complete(false)
    }

    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            session.log("link up, asking for a larger MTU")
            // When the MTU request cannot be started, discovery begins here at once; otherwise
            // onMtuChanged starts it, so one of the two paths starts discovery.
            if (!gatt.requestMtu(185)) gatt.discoverServices()
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            // Both characteristics are cleared on a drop, so no write goes to a link that is gone.
            session.writeCharacteristic = null
            session.notifyCharacteristic = null
            fail("the adapter dropped the link (${status.gattStatusText()})")
        }
    }

    override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
        // The ATT header takes 3 bytes of the MTU, so an MTU of 185 gives a payload of 182; on
        // failure the earlier payloadSize stays.
        if (status == BluetoothGatt.GATT_SUCCESS) session.payloadSize = mtu - 3
        gatt.discoverServices()
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        if (status != BluetoothGatt.GATT_SUCCESS) return fail("service discovery failed (${status.gattStatusText()})")
        // The order of SERVICE_UUIDS decides which service is used when a device has more than
        // one.
        val service = BleSession.SERVICE_UUIDS.firstNotNullOfOrNull { gatt.getService(it) }
            ?: return fail("no OBD service on this device")
        val characteristics = service.characteristics
        val write = characteristics.firstOrNull {
            // The first characteristic with either write property is used; it may be the same one
            // that notifies.
            it.properties and (BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0
        } ?: return fail("the service has no characteristic to write to")
        val notify = characteristics.firstOrNull {
            it.properties and (BluetoothGattCharacteristic.PROPERTY_NOTIFY or BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0
        } ?: return fail("the service has no characteristic that notifies")
        session.writeCharacteristic = write
        session.notifyCharacteristic = notify
        // This only turns on local delivery; the device itself starts sending after the
        // client-config descriptor write below.
        gatt.setCharacteristicNotification(notify, true)
        val clientConfig = notify.getDescriptor(BleSession.CLIENT_CONFIG_UUID)
        // Without that descriptor, set-up counts as done with no write.
        if (clientConfig == null) { session.connectResult?.complete(true); return }
        // Notification is preferred when the characteristic supports both notification and
        // indication.
        clientConfig.value = if (notify.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0)
            BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE else BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
        // A false return means the write was never queued; when it is queued, the result arrives
        // in onDescriptorWrite.
        if (!gatt.writeDescriptor(clientConfig)) fail("notifications could not be turned on")
    }

    override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
        if (status == BluetoothGatt.GATT_SUCCESS) session.connectResult?.complete(true)
        else fail("notifications refused (${status.gattStatusText()})")
    }

    override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        // The write's status goes to the waiting sender, if there is one.
        session.pendingWrite?.complete(status)
    }

    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        // On older platforms the bytes are read from the characteristic; a null value is dropped.
        received(characteristic.value ?: return)
    }

    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        received(value)
    }

    private fun received(bytes: ByteArray) {
        // While monitoring, each chunk is queued raw and the framer never sees it.
        if (session.monitoring) { session.outgoingChunks.add(bytes); return }
        val native = Native.INSTANCE
        native.framerAppend(session.framerHandle, bytes, bytes.size)
        // Frames are drained until framerTake returns null; a partial frame stays in the framer
        // until later bytes complete it.
        while (true) session.pendingFrames.add(native.framerTake(session.framerHandle) ?: break)
    }
}
