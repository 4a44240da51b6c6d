// Stand-in: a USB OBD cable, i.e. the Elm327 stand-in behind an FTDI serial chip (vendor 0x0403), attached
// in Robolectric's ShadowUsbManager with one interface holding a bulk IN and a bulk OUT endpoint. Tests
// that use it name its two shadows in @Config(shadows = ...): Manager plays the system's permission
// dialog (grants, then sends the app's permission broadcast with the result filled in); Connection
// carries bulk transfers: OUT feeds the adapter, IN returns one 64-byte packet of its output behind
// the chip's two status bytes.
package standin.obd;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowUsbDeviceConnection;
import org.robolectric.shadows.ShadowUsbManager;

public final class UsbCable {
    /**
     * Robolectric's UsbManager and UsbDeviceConnection shadows hold no reference to a cable, so
     * Connection reaches it only through this field. A UsbCable must therefore exist before the
     * app's first bulk transfer, and each new cable replaces the last.
     */
    private static volatile UsbCable attached;
    public final SimulatedCar car = new SimulatedCar();
    public final UsbDevice device;
    private final Elm327 adapter = new Elm327(car);
    /**
     * Adapter output that no IN transfer has taken yet; write and read both run synchronized on
     * the cable, so their uses of it never interleave.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();

    public UsbCable(Context context) {
        UsbInterface serial = new UsbInterface(0, 0, "serial", UsbConstants.USB_CLASS_VENDOR_SPEC, 0xFF, 0xFF);
        // By the USB address rule, 0x81 (bit 7 set) is the IN endpoint and 0x02 the OUT endpoint;
        // each moves at most 64 bytes a packet, which read keeps to.
        serial.setEndpoints(new Parcelable[]{
            new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
            new UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration config = new UsbConfiguration(1, "cable", 0x80, 50);
        config.setInterfaces(new Parcelable[]{serial});
        device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x0403, 0x6001, 0, 0, 0, "FTDI", "OBD cable", "1.0",
            new UsbConfiguration[]{config}, "A1", false, false, false, false, false).build(new IUsbSerialReader.Stub() {
                @Override
                public String getSerial(String packageName) { return "A1"; }
            });
        ((ShadowUsbManager) Shadow.extract(context.getSystemService(UsbManager.class))).addOrUpdateUsbDevice(device, false);
        // The device was added without permission, so the app has to ask for it, and Manager
        // answers.
        attached = this;
    }

    /**
     * Hands the adapter exactly len bytes from off and queues its answer for later IN reads; it
     * always reports the whole chunk as sent.
     */
    private synchronized int write(byte[] b, int off, int len) {
        output.writeBytes(adapter.feed(Arrays.copyOfRange(b, off, off + len), len));
        return len;
    }

    /**
     * Polls the adapter until output is queued or timeoutMs runs out, and wait(5) releases the
     * lock so a write can queue output meanwhile. With nothing queued, including a timeout of 0,
     * it returns just the 2 status bytes.
     */
    private synchronized int read(byte[] b, int off, int len, int timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (output.size() == 0 && System.currentTimeMillis() < end) {
            output.writeBytes(adapter.poll());
            if (output.size() == 0) wait(5);
        }
        byte[] pending = output.toByteArray();
        // One packet holds at most 62 payload bytes after the status pair: with len 512 and 100
        // bytes queued, n is 62, the call returns 64 and 38 bytes stay queued.
        int n = Math.min(pending.length, Math.min(len, 64) - 2);
        b[off] = 0x01;
        b[off + 1] = 0x60;
        System.arraycopy(pending, 0, b, off + 2, n);
        // The untaken tail is put back in order, so the next read starts where this one stopped.
        output.reset();
        output.write(pending, n, pending.length - n);
        return n + 2;
    }

    @Implements(UsbManager.class)
    public static class Manager extends ShadowUsbManager {
        @Implementation
        protected void requestPermission(UsbDevice device, PendingIntent pi) {
            // Granted before the broadcast, so a permission check made when the app's receiver
            // runs already succeeds.
            grantPermission(device);
            Context context = RuntimeEnvironment.getApplication();
            try {
                pi.send(context, 0, new Intent().putExtra(UsbManager.EXTRA_DEVICE, device).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
            } catch (PendingIntent.CanceledException gone) {
                // The app no longer waits.
            }
        }
    }

    @Implements(UsbDeviceConnection.class)
    public static class Connection extends ShadowUsbDeviceConnection {
        @Implementation
        protected int bulkTransfer(UsbEndpoint ep, byte[] buffer, int offset, int length, int timeout) {
            try {
                // The endpoint's direction picks the path; an interrupted wait in read comes back
                // as -1, the failure value of bulkTransfer.
                return ep.getDirection() == UsbConstants.USB_DIR_OUT ? attached.write(buffer, offset, length)
                    : attached.read(buffer, offset, length, timeout);
            } catch (InterruptedException stop) {
                return -1;
            }
        }

        @Implementation
        protected int bulkTransfer(UsbEndpoint ep, byte[] buffer, int length, int timeout) {
            return bulkTransfer(ep, buffer, 0, length, timeout);
        }
    }
}
