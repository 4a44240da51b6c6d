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

/**
 * Mode 0 records every advertisement into BleScanner's table. Any other mode serves CarViewModel's
 * search for the radar and the meter.
 */
public final class BleScanCallback extends ScanCallback {
    public final int mode;
    public final Object target;

    public BleScanCallback(int i, Object target) {
        this.mode = i;
        this.target = target;
    }

    @Override // android.bluetooth.le.ScanCallback
    public void onScanFailed(int i) {
        switch (this.mode) {
            case 0:
                BleScanner bleScanner = (BleScanner) this.target;
                bleScanner.scanning.setValue(Boolean.FALSE);
                bleScanner.setStatus("Scan failed (error " + i + ").");
                break;
            default:
                super.onScanFailed(i);
                break;
        }
    }

    @Override // android.bluetooth.le.ScanCallback
    public final void onScanResult(int i, ScanResult result) {
        byte[] value;
        int i2 = this.mode;
        Object obj = this.target;
        String name = null;
        byte[] bArr = null;
        List list = null;
        int changed = 0;
        switch (i2) {
            case 0:
                BleScanner bleScanner = (BleScanner) obj;
                e1.y_2 sightings = bleScanner.heardDevices;
                Intrinsics.checkNotNullParameter(result, "result");
                BluetoothDevice device = result.getDevice();
                // Results without a device carry no address to key on, so they are dropped.
                if (device == null) {
                    return;
                }
                ScanRecord scanRecord = result.getScanRecord();
                // Name fallback order: device name, then the scan-record name, then "unnamed-"
                // plus the address tail.
                String name2 = device.getName();
                if (name2 == null) {
                    if (scanRecord != null) {
                        name2 = scanRecord.getDeviceName();
                    } else {
                        name2 = null;
                    }
                    if (name2 == null) {
                        String address = device.getAddress();
                        Intrinsics.checkNotNullExpressionValue(address, "getAddress(...)");
                        // The last up to 5 address characters, with colons removed. For example,
                        // "AA:BB:CC:DD:EE:FF" gives "EE:FF", which becomes "unnamed-EEFF".
                        String substring = address.substring(address.length() - (5 <= address.length() ? 5 : address.length()));
                        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                        name2 = "unnamed-" + StringsKt.replace(substring, ":", "", false);
                    }
                }
                if (scanRecord != null) {
                    SparseArray manufacturerSpecificData = scanRecord.getManufacturerSpecificData();
                    if (manufacturerSpecificData != null && manufacturerSpecificData.size() > 0) {
                        // Only the first manufacturer entry is kept. Its ID goes in front of the
                        // payload, low byte first, so ID 0x1234 with payload 01 02 gives 34 12 01
                        // 02.
                        int keyAt = manufacturerSpecificData.keyAt(0);
                        // manufacturer id as two little-endian bytes, followed by the payload
                        byte[] bArr2 = {(byte) (keyAt & 255), (byte) ((keyAt >> 8) & 255)};
                        byte[] value2 = (byte[]) manufacturerSpecificData.valueAt(0);
                        // A missing payload still yields a two-byte record holding just the ID.
                        if (value2 == null) {
                            value2 = new byte[0];
                        }
                        bArr = Arrays.copyOf(bArr2, bArr2.length + value2.length);
                        System.arraycopy(value2, 0, bArr, 2, value2.length);
                        Intrinsics.checkNotNull(bArr);
                    } else {
                        // With no manufacturer data, the bytes are the first service-data value.
                        // With neither source, bArr stays null.
                        Map serviceData = scanRecord.getServiceData();
                        if (serviceData != null) {
                            Collection values = serviceData.values();
                            if (values != null) {
                                bArr = (byte[]) CollectionsKt.firstOrNull((Iterable) values);
                            } else {
                                bArr = null;
                            }
                        }
                    }
                }
                if (scanRecord != null) {
                    list = scanRecord.getServiceUuids();
                }
                // A missing UUID list is replaced with CollectionsKt.emptyList(), so the mapping loop never sees
                // null.
                if (list == null) {
                    list = CollectionsKt.emptyList();
                }
                List list2 = list;
                int A = CollectionsKt.collectionSizeOrDefault(list2, 10);
                ArrayList arrayList = new ArrayList(A);
                for (Object obj2 : list2) {
                    UUID uuid = BleScanner.CCC_DESCRIPTOR_UUID;
                    UUID uuid2 = ((ParcelUuid) obj2).getUuid();
                    Intrinsics.checkNotNullExpressionValue(uuid2, "getUuid(...)");
                    arrayList.add(ComposeHelpers.shortUuid(uuid2));
                }
                // Sightings are keyed by device address, so every advertisement from one device
                // updates a single entry.
                Sighting sighting = (Sighting) sightings.get(device.getAddress());
                if (sighting == null) {
                    String address2 = device.getAddress();
                    Intrinsics.checkNotNullExpressionValue(address2, "getAddress(...)");
                    String a = device.getAddress();
                    int rssi = result.getRssi();
                    // A first sighting starts with changeCount 0 and seenCount 1. It is logged
                    // only while a scan is running.
                    Sighting sighting2 = new Sighting(address2, name2, rssi, bArr, 0, 1, arrayList);
                    sightings.put(a, sighting2);
                    if (bleScanner.isScanning()) {
                        bleScanner.logScanResult(sighting2);
                    }
                } else {
                    String str = sighting.name;
                    byte[] bArr3 = sighting.payload;
                    // A change counts only when the new payload is non-null and differs from the
                    // stored one. A null payload never counts, and the old data is kept.
                    if (bArr == null ? false : !Arrays.equals(bArr, bArr3)) {
                        changed = 1;
                    }
                    if (changed != 0 && bleScanner.isScanning()) {
                        // The log uses the name stored at first sighting, not the name resolved
                        // from this result.
                        bleScanner.writeLogLine("ADV:" + str, CardComponentsKt.bytesToHex(bArr));
                    }
                    String a2 = device.getAddress();
                    int rssi2 = result.getRssi();
                    if (changed != 0) {
                        value = bArr;
                    } else {
                        value = bArr3;
                    }
                    // RSSI always takes the latest value. changeCount grows by at most one per
                    // result. An advertisement with no UUIDs keeps the UUIDs seen earlier.
                    sightings.put(a2, new Sighting(sighting.address, str, rssi2, value, sighting.payloadChanges + changed, sighting.sightings + 1, arrayList.isEmpty() ? sighting.services : arrayList));
                }
                return;
            default:
                CarViewModel carViewModel = (CarViewModel) obj;
                u0.d1_2 liveValue = carViewModel.meterSearching;
                RadarGattManager radarGattManager = carViewModel.radar;
                Intrinsics.checkNotNullParameter(result, "result");
                BluetoothDevice device2 = result.getDevice();
                if (device2 == null) {
                    return;
                }
                String name3 = device2.getName();
                // Unlike mode 0, a device with no name anywhere is skipped, because matching below
                // works only on names.
                if (name3 == null) {
                    ScanRecord scanRecord2 = result.getScanRecord();
                    if (scanRecord2 != null) {
                        name = scanRecord2.getDeviceName();
                    }
                    if (name == null) {
                        return;
                    } else {
                        name3 = name;
                    }
                }
                if (StringsKt.isBlank(name3)) {
                    return;
                }
                // Every named device is remembered by address before any pattern matching.
                carViewModel.seenKeys.put(device2.getAddress(), device2);
                if (radarGattManager.isEnabled()) {
                    radarGattManager.getClass();
                    // Matching uses the upper-cased name. The first matching pattern ends the
                    // loop, whether or not a connection starts.
                    String upperCase = name3.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                    List list3 = radarGattManager.namePatterns;
                    if (!list3.isEmpty()) {
                        Iterator it = list3.iterator();
                        while (it.hasNext()) {
                            if (StringsKt.startsWith(upperCase, (String) it.next(), false)) {
                                // Nothing new starts while a radar link is up. Native radarEvent
                                // decides what happens, and only a result of 3 stores the address
                                // and connects.
                                if (!radarGattManager.isConnected()) {
                                    u0.d1_2 liveValue2 = radarGattManager.deviceName;
                                    String name4 = device2.getName();
                                    if (name4 == null) {
                                        name4 = device2.getAddress();
                                    }
                                    liveValue2.setValue(name4);
                                    int action = Native.INSTANCE.radarEvent(radarGattManager.handle, 2, device2.getName());
                                    radarGattManager.handleEvent(action);
                                    if (action == 3) {
                                        Native.INSTANCE.setPrefString("radar.address", device2.getAddress());
                                        kotlin.jvm.functions.Function1 logger = radarGattManager.logger;
                                        if (logger != null) {
                                            logger.invoke("RADAR connecting to " + ((String) radarGattManager.deviceName.getValue()));
                                        }
                                        // autoConnect is false, and transport 2 is
                                        // BluetoothDevice.TRANSPORT_LE.
                                        radarGattManager.gatt = device2.connectGatt(radarGattManager.context, false, radarGattManager.gattCallback, 2);
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
                // The meter search runs only while meterSearch is true. It is cleared on the first
                // match, so later results cannot start a second connection.
                if (((Boolean) liveValue.getValue()).booleanValue()) {
                    UUID serviceUuid = BleManager.SERVICE_UUID;
                    String name5 = name3.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(name5, "toUpperCase(...)");
                    // A name that passes the DRGOBD check is rejected before the DRG and DRAGY
                    // checks are tried.
                    if (!StringsKt.startsWith(name5, "DRGOBD", false) && (StringsKt.startsWith(name5, "DRG", false) || StringsKt.contains(name5, "DRAGY", false))) {
                        liveValue.setValue(Boolean.FALSE);
                        carViewModel.stopScanning();
                        carViewModel.log("meter found: ".concat(name3));
                        BleManager bleManager = carViewModel.meter;
                        ActionDispatcher actionDispatcher = new ActionDispatcher(carViewModel, 7);
                        // disconnect() runs before the listener, flags and native handle are
                        // reassigned, so it acts on the previous connection's state.
                        bleManager.disconnect();
                        bleManager.listener = actionDispatcher;
                        bleManager.enabled = true;
                        bleManager.linked = false;
                        bleManager.ubxHandle = Native.INSTANCE.ubxOpen();
                        u0.d1_2 liveValue3 = bleManager.deviceName;
                        String name6 = device2.getName();
                        if (name6 == null) {
                            name6 = device2.getAddress();
                        }
                        liveValue3.setValue(name6);
                        bleManager.setStatus("Connecting to the meter…");
                        actionDispatcher.f("DRAGY connecting to " + ((String) bleManager.deviceName.getValue()));
                        bleManager.gatt = device2.connectGatt(bleManager.context, false, bleManager.gattCallback, 2);
                    }
                }
                break;
        }
    }
}
