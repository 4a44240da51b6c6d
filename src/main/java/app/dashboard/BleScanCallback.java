/*
 * Handles BLE scan callbacks in one of two ways, chosen by mode. In mode 0 it records each
 * advertising device into a BleScanner's heardDevices, keyed by address, with its name, RSSI,
 * payload bytes and short service UUIDs. In any other mode it takes named devices for a
 * CarViewModel and may start a radar connection through RadarGattManager, a meter connection
 * through BleManager, or both. Scan failures are reported to the BleScanner only in mode 0.
 */
package app.dashboard;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.ParcelUuid;
import android.util.SparseArray;

import app.ui.CardComponentsKt;
import app.gauge.compose.ComposeHelpers;

import com.fenmelix.rpmlive.Native;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BleScanCallback extends ScanCallback {
    /**
     * Selects the branch in both callbacks: 0 handles results for a BleScanner, and every other
     * value handles them for a CarViewModel.
     */
    public final int mode;
    /**
     * Cast to BleScanner or CarViewModel according to mode, so a mismatched pair fails with
     * ClassCastException at the first callback.
     */
    public final Object target;

    public BleScanCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.bluetooth.le.ScanCallback
    public void onScanFailed(int errorCode) {
        // Only the scanner mode reacts here: it clears the scanning flag and puts the error code
        // into the status text, while other modes keep the ScanCallback default.
        switch (this.mode) {
            case 0:
                BleScanner bleScanner = (BleScanner) this.target;
                bleScanner.scanning.setValue(Boolean.FALSE);
                bleScanner.setStatus("Scan failed (error " + errorCode + ").");
                break;
            default:
                super.onScanFailed(errorCode);
                break;
        }
    }

    @Override // android.bluetooth.le.ScanCallback
    public final void onScanResult(int callbackType, ScanResult result) {
        byte[] value;
        int mode = this.mode;
        Object target = this.target;
        // These start null or 0 so each branch can tell whether a source supplied a value; changed
        // becomes 1 only when a new payload differs from the stored one.
        String recordName = null;
        byte[] payload = null;
        List serviceUuids = null;
        int changed = 0;
        switch (mode) {
            case 0:
                BleScanner bleScanner = (BleScanner) target;
                e1.y_2 sightings = bleScanner.heardDevices;
                Intrinsics.checkNotNullParameter(result, "result");
                BluetoothDevice device = result.getDevice();
                // Results without a device are dropped before anything is recorded.
                if (device == null) {
                    return;
                }
                ScanRecord scanRecord = result.getScanRecord();
                // The name falls back from the device name to the advertised record name, and then
                // to a label built from the address.
                String displayName = device.getName();
                if (displayName == null) {
                    if (scanRecord != null) {
                        displayName = scanRecord.getDeviceName();
                    } else {
                        displayName = null;
                    }
                    if (displayName == null) {
                        String address = device.getAddress();
                        Intrinsics.checkNotNullExpressionValue(address, "getAddress(...)");
                        // Takes the last five characters, or the whole address if it is shorter;
                        // an address ending in 12:34 yields unnamed-1234 once the colon is
                        // removed.
                        String substring = address.substring(address.length() - (5 <= address.length() ? 5 : address.length()));
                        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                        displayName = "unnamed-" + StringsKt.replace(substring, ":", "", false);
                    }
                }
                if (scanRecord != null) {
                    SparseArray manufacturerSpecificData = scanRecord.getManufacturerSpecificData();
                    if (manufacturerSpecificData != null && manufacturerSpecificData.size() > 0) {
                        // Only the first manufacturer entry is used; any further entries in the
                        // array do not reach the payload.
                        int keyAt = manufacturerSpecificData.keyAt(0);
                        // manufacturer id as two little-endian bytes, followed by the payload
                        byte[] idBytes = {(byte) (keyAt & 255), (byte) ((keyAt >> 8) & 255)};
                        byte[] data = (byte[]) manufacturerSpecificData.valueAt(0);
                        // A null entry is treated as empty, so the payload is then just the two id
                        // bytes.
                        if (data == null) {
                            data = new byte[0];
                        }
                        // copyOf makes a buffer of the full length with the id bytes in place and
                        // zeros after them, and arraycopy then fills it from index 2; for id
                        // 0x0102 and data {7} the result is {0x02, 0x01, 7}.
                        payload = Arrays.copyOf(idBytes, idBytes.length + data.length);
                        System.arraycopy(data, 0, payload, 2, data.length);
                        Intrinsics.checkNotNull(payload);
                    } else {
                        // With no manufacturer data, the bytes are the first service-data value.
                        // With neither source, payload stays null.
                        Map serviceData = scanRecord.getServiceData();
                        if (serviceData != null) {
                            Collection values = serviceData.values();
                            if (values != null) {
                                payload = (byte[]) CollectionsKt.firstOrNull((Iterable) values);
                            } else {
                                payload = null;
                            }
                        }
                    }
                }
                if (scanRecord != null) {
                    serviceUuids = scanRecord.getServiceUuids();
                }
                // A missing UUID list is replaced with CollectionsKt.emptyList(), so the mapping loop never sees
                // null.
                if (serviceUuids == null) {
                    serviceUuids = CollectionsKt.emptyList();
                }
                List uuids = serviceUuids;
                // Each advertised service UUID is converted with ComposeHelpers.shortUuid into the
                // list stored on the sighting.
                int capacity = CollectionsKt.collectionSizeOrDefault(uuids, 10);
                ArrayList services = new ArrayList(capacity);
                for (Object parcelUuid : uuids) {
                    UUID uuid = BleScanner.CCC_DESCRIPTOR_UUID;
                    UUID uuid2 = ((ParcelUuid) parcelUuid).getUuid();
                    Intrinsics.checkNotNullExpressionValue(uuid2, "getUuid(...)");
                    services.add(ComposeHelpers.shortUuid(uuid2));
                }
                // Sightings are keyed by device address, so repeated advertisements from one
                // device update a single entry.
                Sighting sighting = (Sighting) sightings.get(device.getAddress());
                if (sighting == null) {
                    String address2 = device.getAddress();
                    Intrinsics.checkNotNullExpressionValue(address2, "getAddress(...)");
                    String sightingKey = device.getAddress();
                    int rssi = result.getRssi();
                    // A first sighting starts with zero payload changes and a count of one, and it
                    // is logged only while logging is on.
                    Sighting firstSighting = new Sighting(address2, displayName, rssi, payload, 0, 1, services);
                    sightings.put(sightingKey, firstSighting);
                    if (bleScanner.isLogging()) {
                        bleScanner.logScanResult(firstSighting);
                    }
                } else {
                    String storedName = sighting.name;
                    byte[] oldPayload = sighting.payload;
                    // A null payload in this advertisement never counts as a change, so the stored
                    // payload is kept.
                    if (payload == null ? false : !Arrays.equals(payload, oldPayload)) {
                        changed = 1;
                    }
                    if (changed != 0 && bleScanner.isLogging()) {
                        bleScanner.writeLogLine("ADV:" + storedName, CardComponentsKt.bytesToHex(payload));
                    }
                    String updateKey = device.getAddress();
                    int rssi2 = result.getRssi();
                    if (changed != 0) {
                        value = payload;
                    } else {
                        value = oldPayload;
                    }
                    // The entry is replaced rather than mutated. The stored address and first name
                    // are kept and RSSI takes the new value. payloadChanges grows by changed and
                    // the sighting count by one, and an empty new service list keeps the old list.
                    sightings.put(updateKey, new Sighting(sighting.address, storedName, rssi2, value, sighting.payloadChanges + changed, sighting.sightings + 1, services.isEmpty() ? sighting.services : services));
                }
                return;
            default:
                CarViewModel carViewModel = (CarViewModel) target;
                u0.d1_2 meterSearching = carViewModel.meterSearching;
                RadarGattManager radarGattManager = carViewModel.radar;
                Intrinsics.checkNotNullParameter(result, "result");
                BluetoothDevice device2 = result.getDevice();
                if (device2 == null) {
                    return;
                }
                // Devices with neither a device name nor a record name, or with a blank name, are
                // dropped before any bookkeeping.
                String deviceName = device2.getName();
                if (deviceName == null) {
                    ScanRecord scanRecord2 = result.getScanRecord();
                    if (scanRecord2 != null) {
                        recordName = scanRecord2.getDeviceName();
                    }
                    if (recordName == null) {
                        return;
                    } else {
                        deviceName = recordName;
                    }
                }
                if (StringsKt.isBlank(deviceName)) {
                    return;
                }
                // Every named device is recorded in seenKeys by address, whether or not it matches
                // the radar or meter rules.
                carViewModel.seenKeys.put(device2.getAddress(), device2);
                if (radarGattManager.isEnabled()) {
                    radarGattManager.getClass();
                    // The name is uppercased with Locale.ROOT and compared with a case-sensitive
                    // startsWith, so a pattern can only match if it is itself uppercase; the first
                    // matching pattern ends the loop.
                    String upperCase = deviceName.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                    List list3 = radarGattManager.namePatterns;
                    if (!list3.isEmpty()) {
                        Iterator it = list3.iterator();
                        while (it.hasNext()) {
                            if (StringsKt.startsWith(upperCase, (String) it.next(), false)) {
                                // A match is ignored while the radar is already connected.
                                if (!radarGattManager.isConnected()) {
                                    u0.d1_2 radarDeviceName = radarGattManager.deviceName;
                                    String radarName = device2.getName();
                                    // The displayed radar name falls back to the address when the
                                    // device reports no name.
                                    if (radarName == null) {
                                        radarName = device2.getAddress();
                                    }
                                    radarDeviceName.setValue(radarName);
                                    // The return of radarEvent always goes to handleEvent. Only a
                                    // return of 3 saves the address under radar.address, logs the
                                    // attempt and opens the GATT connection over LE transport.
                                    int action = Native.INSTANCE.radarEvent(radarGattManager.handle, 2, device2.getName());
                                    radarGattManager.handleEvent(action);
                                    if (action == 3) {
                                        Native.INSTANCE.setPrefString("radar.address", device2.getAddress());
                                        kotlin.jvm.functions.Function1 logger = radarGattManager.logger;
                                        if (logger != null) {
                                            logger.invoke("RADAR connecting to " + ((String) radarGattManager.deviceName.getValue()));
                                        }
                                        // autoConnect is false.
                                        radarGattManager.gatt = device2.connectGatt(radarGattManager.context, false, radarGattManager.gattCallback, BluetoothDevice.TRANSPORT_LE);
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
                // The meter check runs independently of the radar check, so one result can feed
                // both.
                if (((Boolean) meterSearching.getValue()).booleanValue()) {
                    UUID serviceUuid = BleManager.SERVICE_UUID;
                    String upperName = deviceName.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperName, "toUpperCase(...)");
                    // Names that start with DRG or contain DRAGY are accepted, except those
                    // starting with DRGOBD: DRG-01 and MYDRAGY pass, while DRGOBD-7 does not.
                    if (!StringsKt.startsWith(upperName, "DRGOBD", false) && (StringsKt.startsWith(upperName, "DRG", false) || StringsKt.contains(upperName, "DRAGY", false))) {
                        // Clearing meterSearching first means later results from the same scan
                        // skip this block, even if more matching meters advertise.
                        meterSearching.setValue(Boolean.FALSE);
                        carViewModel.stopScanning();
                        carViewModel.log("meter found: ".concat(deviceName));
                        BleManager bleManager = carViewModel.meter;
                        ActionDispatcher actionDispatcher = new ActionDispatcher(carViewModel, 7);
                        // disconnect() runs before the listener, flags and native handle are
                        // reassigned, so it acts on the previous connection's state.
                        bleManager.disconnect();
                        // The new ActionDispatcher becomes the listener and also receives the
                        // connecting message below; ubxHandle gets a fresh handle from
                        // Native.ubxOpen for this connection.
                        bleManager.listener = actionDispatcher;
                        bleManager.enabled = true;
                        bleManager.linked = false;
                        bleManager.ubxHandle = Native.INSTANCE.ubxOpen();
                        u0.d1_2 meterDeviceName = bleManager.deviceName;
                        String meterName = device2.getName();
                        // As with the radar, the shown name falls back to the address when the
                        // device has no name.
                        if (meterName == null) {
                            meterName = device2.getAddress();
                        }
                        meterDeviceName.setValue(meterName);
                        bleManager.setStatus("Connecting to the meter…");
                        actionDispatcher.invoke("DRAGY connecting to " + ((String) bleManager.deviceName.getValue()));
                        bleManager.gatt = device2.connectGatt(bleManager.context, false, bleManager.gattCallback, BluetoothDevice.TRANSPORT_LE);
                    }
                }
                break;
        }
    }
}
