/*
 * Orders two Bluetooth devices by their display label, ignoring case; the stored kind plays no
 * part in the comparison.
 */
package app.dashboard;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

import java.util.Comparator;

/** Kind 7 orders bonded Bluetooth devices by their name (the address when unnamed), ignoring case. */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @SuppressLint("MissingPermission")
    private static String label(Object device) {
        BluetoothDevice d = (BluetoothDevice) device;
        String name = d.getName();
        // A null name falls back to the address, so every device has a non-null label to compare.
        return name != null ? name : d.getAddress();
    }

    @Override
    public int compare(Object a, Object b) {
        // Case is ignored, so "obd" sorts before "OBD Link".
        return String.CASE_INSENSITIVE_ORDER.compare(label(a), label(b));
    }
}
