package app.dashboard;

import android.bluetooth.BluetoothDevice;

/**
 * The suspending methods take the continuation last and may return a suspension marker instead of
 * a result.
 */
public interface CarConnection {
    boolean isConnected();

    String getDeviceName();

    Integer getBatteryLevel();

    Object connectCar(d6.c_2 callback, d6.a_2 action, x5.c_2 continuation);

    Object connectDevice(BluetoothDevice bluetoothDevice, x5.c_2 continuation);

    Object requestData(String name, long value, x5.c_2 continuation);

    void close();
}
