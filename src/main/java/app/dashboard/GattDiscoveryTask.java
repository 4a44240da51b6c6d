/*
 * Runs for a BleScanner against one BluetoothGatt. Kind 0 rebuilds the scanner's list of
 * discovered services and characteristics and writes each line to the scanner's comment output. It
 * also queues an enable-notification action for each notifying or indicating characteristic and a
 * read action for each readable one not in SERVICE_FILTER, then sets a status line and drains the
 * queue. Any other kind only drains the queue.
 */
package app.dashboard;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import builders.PropertyList;
import collections.CallbackDeque;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import snapshots.AlertList;
import util.BleTextKt;
import kotlin.collections.CollectionsKt;

public final class GattDiscoveryTask implements Runnable {
    public final int kind;
    public final BleScanner scanner;
    public final BluetoothGatt gatt;

    public GattDiscoveryTask(BleScanner scanner, BluetoothGatt gatt, int kind) {
        this.kind = kind;
        this.scanner = scanner;
        this.gatt = gatt;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        BluetoothGatt gatt = this.gatt;
        BleScanner scanner = this.scanner;
        switch (kind) {
            case 0:
                {
                    AlertList lines = scanner.writeQueue;
                    // Cleared first so the list holds only this discovery's services.
                    lines.clear();
                    List<BluetoothGattService> services = gatt.getServices();
                    // A null service or characteristic list is treated as empty, so a null service
                    // list leads to the status "0 services. Listening.".
                    List emptyList = CollectionsKt.emptyList();
                    for (BluetoothGattService service : (List<BluetoothGattService>) (services == null ? emptyList : services)) {
                        lines.add("service ".concat(BleTextKt.shortForm(service.getUuid())));
                        scanner.writeComment("GATT service ".concat(BleTextKt.shortForm(service.getUuid())));
                        List characteristics = service.getCharacteristics();
                        if (characteristics == null) {
                            characteristics = emptyList;
                        }
                        for (BluetoothGattCharacteristic characteristic : (List<BluetoothGattCharacteristic>) characteristics) {
                            int properties = characteristic.getProperties();
                            // Flags are added in the fixed order read, notify, indicate, write,
                            // writeNR, so a characteristic with READ and NOTIFY gets
                            // "read,notify".
                            PropertyList flags = new PropertyList(10);
                            if ((properties & BluetoothGattCharacteristic.PROPERTY_READ) != 0) {
                                flags.add("read");
                            }
                            if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                                flags.add("notify");
                            }
                            if ((properties & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
                                flags.add("indicate");
                            }
                            if ((properties & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0) {
                                flags.add("write");
                            }
                            if ((properties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0) {
                                flags.add("writeNR");
                            }
                            // The list is marked read-only once built; an empty one is swapped for
                            // the shared EMPTY instance, which gives "[]" in the line.
                            flags.checkIsMutable();
                            flags.readOnly = true;
                            if (flags.length <= 0) {
                                flags = PropertyList.EMPTY;
                            }
                            // Joined with commas, no prefix or suffix, and a limit of -1, so no
                            // flag is cut off.
                            String line = "  char " + BleTextKt.shortForm(characteristic.getUuid()) + " [" + CollectionsKt.joinToString(flags, ",", "", "", -1, "...", null)
                                    + "]";
                            lines.add(line);
                            scanner.writeComment("GATT " + line);
                            // For each characteristic, the notification action is queued before
                            // the read action, and characteristics keep their discovery order.
                            CallbackDeque queue = scanner.pendingCallbacks;
                            int props = characteristic.getProperties();
                            if ((props & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
                                queue.addLast(new EnableNotificationAction(characteristic, props, scanner));
                            }
                            if ((props & BluetoothGattCharacteristic.PROPERTY_READ) != 0) {
                                Set skipRead = BleScanner.SERVICE_FILTER;
                                UUID readUuid = characteristic.getUuid();
                                // Readable characteristics whose short UUID is in SERVICE_FILTER
                                // are still listed, but no read is queued for them.
                                if (!skipRead.contains(BleTextKt.shortForm(readUuid))) {
                                    queue.addLast(new ActionFunction(0, characteristic));
                                }
                            }
                        }
                    }
                    List allServices = gatt.getServices();
                    scanner.setStatus((allServices != null ? allServices : emptyList).size() + " services. Listening.");
                    // Drains only after the whole queue is built, so every action queued above is
                    // already in it.
                    BleScanner.drainCallbacks(scanner, gatt);
                    return;
                }
            default:
                BleScanner.drainCallbacks(scanner, gatt);
                return;
        }
    }
}
