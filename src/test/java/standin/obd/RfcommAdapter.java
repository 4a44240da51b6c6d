// Stand-in: a classic Bluetooth OBD adapter, i.e. the Elm327 stand-in as a device bonded in
// Robolectric's ShadowBluetoothAdapter, answering over the streams of the shadow RFCOMM socket
// (ShadowBluetoothSocket) that the app opens with createRfcommSocketToServiceRecord. The service
// UUID is the one the app is set to (README: rpmlive.rfcomm.uuid).
package standin.obd;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.ParcelUuid;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.Set;
import java.util.UUID;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

public final class RfcommAdapter {
    public final SimulatedCar car = new SimulatedCar();
    public final BluetoothDevice device;

    public RfcommAdapter(Context context, String address, UUID service) throws IOException {
        BluetoothAdapter bt = context.getSystemService(BluetoothManager.class).getAdapter();
        ShadowBluetoothAdapter shadowBt = Shadow.extract(bt);
        shadowBt.setEnabled(true);
        device = bt.getRemoteDevice(address);
        ShadowBluetoothDevice shadowDevice = Shadow.extract(device);
        shadowDevice.setName("OBDII");
        shadowDevice.setBondState(BluetoothDevice.BOND_BONDED);
        shadowDevice.setUuids(new ParcelUuid[]{new ParcelUuid(service)});
        shadowBt.setBondedDevices(Set.of(device));
        // Robolectric gives every RFCOMM socket request the same shadow socket; its far ends are ours.
        ShadowBluetoothSocket socket = Shadow.extract(device.createRfcommSocketToServiceRecord(service));
        PipedInputStream fromApp = socket.getOutputStreamSink();
        PipedOutputStream toApp = socket.getInputStreamFeeder();
        Elm327 adapter = new Elm327(car);
        Thread t = new Thread(() -> {
            byte[] buf = new byte[512];
            try {
                while (true) {
                    int n = Math.min(fromApp.available(), buf.length);
                    byte[] reply = n > 0 ? adapter.feed(buf, fromApp.read(buf, 0, n)) : adapter.poll();
                    if (reply.length > 0) {
                        toApp.write(reply);
                        toApp.flush();
                    }
                    if (n == 0) Thread.sleep(20);
                }
            } catch (IOException | InterruptedException closed) {
                // The app closed the socket.
            }
        }, "rfcomm-stand-in");
        t.setDaemon(true);
        t.start();
    }
}
