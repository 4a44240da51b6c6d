// Stand-in: a BLE GPS meter behind Robolectric's shadow GATT, built like GattAdapter: a device named
// "DRG-GPS" whose service (FFE0) has a notify characteristic (FFE1, with its client configuration
// descriptor). It sends u-blox UBX NAV-PVT messages (class 01 id 07, 92-byte payload, Fletcher checksum),
// in notifications of at most 20 bytes, at 25 fixes a second of its own clock: a 3D fix with the position,
// ground speed and heading of a drive that it works out from a Course. The test moves its clock (driveTo).
package standin.obd;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.UUID;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothGatt;

public final class GpsMeter {
    /** Where a drive is t seconds in: latitude and longitude (degrees), ground speed (m/s), heading (degrees). */
    public interface Course { double[] at(double t); }

    private static final double M_PER_DEG = 6371000 * Math.PI / 180, MPH = 0.44704, WEEK_START = 302400;
    public final BluetoothDevice device;
    private final Course course;
    private final BluetoothGattCharacteristic notify =
        new BluetoothGattCharacteristic(uuid("FFE1"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
    private BluetoothGatt gatt;
    private int sent;

    public GpsMeter(Context context, String address, Course course) {
        this.course = course;
        device = GattAdapter.leDevice(context, address, "DRG-GPS");
        BluetoothGattService service = new BluetoothGattService(uuid("FFE0"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notify.addDescriptor(new BluetoothGattDescriptor(uuid("2902"), BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        GattAdapter.serve(device, address, service, notify, g -> gatt = g);
    }

    /** Answers the app's running BLE scans with this meter's advertisement. */
    public void advertise(Context context) { GattAdapter.advertise(context, device, -60); }

    /** Sends every fix of its clock up to t seconds (25 a second) while the app is linked. */
    public void driveTo(double t) {
        for (; sent / 25.0 <= t; sent++) if (gatt != null) notifyApp(pvt(sent / 25.0, course.at(sent / 25.0)));
    }

    /** Standing for a second at (lat, lon), then pulling away due north at mphPerSecond. */
    public static Course launch(double lat, double lon, double mphPerSecond) {
        return t -> {
            double go = Math.max(0, t - 1), a = mphPerSecond * MPH;
            return new double[]{lat + a * go * go / 2 / M_PER_DEG, lon, a * go, 0};
        };
    }

    /**
     * Clockwise circles of radius r metres through (lat, lon), crossing it heading north every lap; a lap
     * takes about lapSeconds, each a little faster or slower than the last.
     */
    public static Course circles(double lat, double lon, double r, double lapSeconds) {
        double w = 2 * Math.PI / lapSeconds;
        return t -> {
            double turn = w * t + 0.8 * Math.sin(w * t / 3), rate = w + 0.8 * w / 3 * Math.cos(w * t / 3);
            double east = r - r * Math.cos(turn), north = r * Math.sin(turn);
            return new double[]{lat + north / M_PER_DEG, lon + east / M_PER_DEG / Math.cos(Math.toRadians(lat)), r * rate,
                (Math.toDegrees(turn) % 360 + 360) % 360};
        };
    }

    private static byte[] pvt(double t, double[] at) {
        ByteBuffer p = ByteBuffer.allocate(92).order(ByteOrder.LITTLE_ENDIAN);
        p.putInt(0, (int) Math.round((WEEK_START + t) * 1000));
        p.put(20, (byte) 3).put(21, (byte) 1).put(23, (byte) 14);
        p.putInt(24, (int) Math.round(at[1] * 1e7)).putInt(28, (int) Math.round(at[0] * 1e7));
        p.putInt(40, 900).putInt(48, (int) Math.round(at[2] * 1000 * Math.cos(Math.toRadians(at[3]))))
            .putInt(52, (int) Math.round(at[2] * 1000 * Math.sin(Math.toRadians(at[3]))));
        p.putInt(60, (int) Math.round(at[2] * 1000)).putInt(64, (int) Math.round(at[3] * 1e5)).putInt(68, 150);
        ByteBuffer m = ByteBuffer.allocate(100).order(ByteOrder.LITTLE_ENDIAN);
        m.put((byte) 0xB5).put((byte) 0x62).put((byte) 0x01).put((byte) 0x07).putShort((short) 92).put(p.array());
        int a = 0, b = 0;
        for (int i = 2; i < 98; i++) { a = (a + (m.get(i) & 0xFF)) & 0xFF; b = (b + a) & 0xFF; }
        return m.put((byte) a).put((byte) b).array();
    }

    private void notifyApp(byte[] bytes) {
        ShadowBluetoothGatt shadowGatt = Shadow.extract(gatt);
        if (shadowGatt.isClosed()) return;
        for (int at = 0; at < bytes.length; at += 20)
            shadowGatt.getGattCallback().onCharacteristicChanged(gatt, notify, Arrays.copyOfRange(bytes, at, Math.min(at + 20, bytes.length)));
    }

    private static UUID uuid(String shortForm) { return UUID.fromString("0000" + shortForm + "-0000-1000-8000-00805f9b34fb"); }
}
