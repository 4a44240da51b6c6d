/*
 * One callback object serves either the explorer or the meter, chosen by kind: 0 casts owner to
 * BleScanner, and any other kind casts it to BleManager. Explorer events are logged, then handed
 * to the main thread as a posted GattDiscoveryTask: mode 0 after discovery, mode 1 after each
 * finished read or subscription. For the meter the order is fixed: connect, discover, enable
 * notification on the chosen characteristic, write its configuration descriptor, and mark it
 * streaming only once that write succeeds. Meter state lives on the BleManager: its connected,
 * notifying and error states, its status and its notifying and linked flags.
 */
package app.dashboard;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import com.fenmelix.rpmlive.Native;

import app.ui.CardComponentsKt;
import util.BleTextKt;

/**
 * GATT callbacks of the BLE explorer (kind 0, owner a BleScanner): discovery lists the services
 * and queues the reads and subscriptions, every read and notification goes to the capture log,
 * and each finished operation starts the next queued one. Of the GPS meter (kind 2, owner a
 * BleManager): its service's notifying characteristic is switched on and every notification is
 * fed to the core's UBX parser, each fix on to the meter's fixIn.
 */
@SuppressLint("MissingPermission")
@SuppressWarnings("deprecation")
public final class GattHandler extends BluetoothGattCallback {
    public final int kind;
    public final Object owner;

    public GattHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // Every state other than connected counts as down here, including connecting and
        // disconnecting.
        boolean up = newState == BluetoothProfile.STATE_CONNECTED;
        if (kind == 0) {
            BleScanner scanner = (BleScanner) owner;
            scanner.setStatus(up ? "Connected. Discovering services…" : "Disconnected (status " + status + ").");
            if (up) {
                scanner.writeComment("CONNECTED");
                gatt.discoverServices();
            } else {
                // Only while this is still the scanner's link: the old link's loss comes after a new link was asked for.
                scanner.mainHandler.post(() -> { if (scanner.gatt == gatt) scanner.disconnect(); });
            }
            return;
        }
        BleManager meter = (BleManager) owner;
        meter.connectedState.setValue(up);
        log(meter, "DRAGY " + (up ? "connected" : "disconnected (" + status + ")"));
        if (up) {
            meter.setStatus("Meter connected, finding its service…");
            gatt.discoverServices();
        } else {
            // A drop clears both flags, so the meter counts as neither streaming nor linked until
            // a later link notifies and yields fixes again.
            meter.notifying = false;
            meter.linked = false;
            meter.notifyingState.setValue(Boolean.FALSE);
            meter.setStatus("Meter disconnected.");
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        if (kind == 0) {
            BleScanner scanner = (BleScanner) owner;
            scanner.mainHandler.post(new GattDiscoveryTask(scanner, gatt, 0));
            return;
        }
        BleManager meter = (BleManager) owner;
        BluetoothGattCharacteristic notify = null;
        for (BluetoothGattService service : gatt.getServices()) {
            // With no SERVICE_UUID set, every service is searched. The first characteristic able
            // to notify wins, and later ones are ignored.
            if (BleManager.SERVICE_UUID != null && !BleManager.SERVICE_UUID.equals(service.getUuid())) continue;
            for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                if (notify == null && (c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) notify = c;
            }
        }
        if (notify == null) {
            meter.errorState.setValue("The meter has no notifying characteristic.");
            meter.setStatus("No meter service found.");
            return;
        }
        meter.characteristic = notify;
        // Enabling notification locally is not enough for the device to send; that takes the
        // descriptor write below.
        gatt.setCharacteristicNotification(notify, true);
        BluetoothGattDescriptor ccc = notify.getDescriptor(BleManager.CCC_DESCRIPTOR_UUID);
        // With no configuration descriptor there is nothing to write, so the meter is marked
        // streaming at once.
        if (ccc == null) {
            streaming(meter);
            return;
        }
        ccc.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        gatt.writeDescriptor(ccc);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        if (kind == 0) {
            ((BleScanner) owner).writeLogLine("SUBSCRIBED " + BleTextKt.shortForm(descriptor.getCharacteristic().getUuid()), "status=" + status);
            // The explorer logs the subscription whatever its status, then moves the queue on.
            drain(gatt);
        } else if (status == BluetoothGatt.GATT_SUCCESS) {
            streaming((BleManager) owner);
        } else {
            ((BleManager) owner).errorState.setValue("Notifications refused (status " + status + ").");
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // This older callback lacks the value, so it reads the value from the characteristic and
        // goes through the newer overload; both paths behave the same.
        onCharacteristicRead(gatt, characteristic, characteristic.getValue(), status);
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
        // The meter ignores reads. For the explorer, each read is logged as hex and the queue
        // moves on.
        if (kind != 0) return;
        ((BleScanner) owner).writeLogLine("READ " + BleTextKt.shortForm(characteristic.getUuid()), CardComponentsKt.bytesToHex(value));
        drain(gatt);
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        onCharacteristicChanged(gatt, characteristic, characteristic.getValue());
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        // A null value, possible through the older overload, is dropped for both owners.
        if (value == null) return;
        if (kind == 0) {
            ((BleScanner) owner).writeLogLine("NOTIFY " + BleTextKt.shortForm(characteristic.getUuid()), CardComponentsKt.bytesToHex(value));
            return;
        }
        BleManager meter = (BleManager) owner;
        // With a handle of 0, the bytes are never handed to the core.
        if (meter.ubxHandle == 0) return;
        // The core returns the position fixes these bytes completed.
        int fixes = Native.INSTANCE.ubxAppend(meter.ubxHandle, value, value.length);
        if (fixes > 0) {
            meter.linked = true;
            // The count grows by the fixes this packet completed, so 2 fixes raise 10 to 12.
            // ubxValue(0) is passed on only once hasEnoughSamples holds.
            meter.sampleCountState.setValue(((Number) meter.sampleCountState.getValue()).intValue() + fixes);
            // A 3D fix goes on to the laps, the run timer and the intervals (ActionDispatcher case 5).
            if (meter.fixIn != null && meter.hasEnoughSamples()) meter.fixIn.invoke(meter.ubxValue(0));
        }
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        // The signal strength is stored only for the explorer, and only on a successful read.
        if (kind == 0 && status == BluetoothGatt.GATT_SUCCESS) ((BleScanner) owner).rssi.setValue(rssi);
    }

    /**
     * Valid only for kind 0, since it casts owner to BleScanner and posts on its main handler.
     */
    private void drain(BluetoothGatt gatt) {
        BleScanner scanner = (BleScanner) owner;
        scanner.mainHandler.post(new GattDiscoveryTask(scanner, gatt, 1));
    }

    /**
     * Sets the plain flag and the observable state together, so readers of either agree.
     */
    private static void streaming(BleManager meter) {
        meter.notifying = true;
        meter.notifyingState.setValue(Boolean.TRUE);
        meter.setStatus("Meter streaming.");
        log(meter, "DRAGY notifications on");
    }

    @SuppressWarnings("unchecked")
    private static void log(BleManager meter, String line) {
        // With no listener attached, log lines are dropped.
        if (meter.listener != null) meter.listener.invoke(line);
    }
}
