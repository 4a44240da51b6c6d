package app.dashboard;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;

public interface UsbDriver {
    String getName();
    int getHeaderSize();

    /**
     * probe receives an open connection plus one interface and the baud rate to set.
     */
    boolean probe(UsbDeviceConnection connection, UsbInterface usbInterface, int baudRate);
}
