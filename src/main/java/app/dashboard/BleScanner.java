package app.dashboard;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import app.glance.appwidget.HashUtils;
import app.ui.CardComponentsKt;
import snapshots.AlertList;
import snapshots.CaptureList;
import java.io.BufferedWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import core.Failure;
import core.Result;
import collections.CallbackDeque;
import runtime.ChangedFlags;
import runtime.LiveValue;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;

// Bluetooth LE scanning, the GATT link and an optional capture log of what was heard.
public final class BleScanner {
    public final Context context;

    // devices heard during the scan
    public final CaptureList heardDevices;

    public final LiveValue scanning;

    public final LiveValue statusMessage;

    // whether a capture log is open
    public final LiveValue logging;

    // the capture log's file
    public final LiveValue logFile;

    public final LiveValue rssi;

    // name of the connected device, null when there is none
    public final LiveValue connectedName;

    public final AlertList writeQueue;

    public final Handler mainHandler;

    public final BluetoothAdapter bluetoothAdapter;

    // receives each device found during the scan
    public final BleScanCallback scanCallback;

    public final CallbackDeque pendingCallbacks;

    public final GattHandler gattCallback;

    public BluetoothGatt gatt;

    // capture log
    public BufferedWriter logWriter;
    public long logStartMillis;

    public static final UUID CCC_DESCRIPTOR_UUID;

    public static final Set SERVICE_FILTER;

    static {
        // A one-element set; Collections.singleton cannot be modified.
        Set singleton = Collections.singleton("FD03");
        Intrinsics.checkNotNullExpressionValue(singleton, "singleton(...)");
        SERVICE_FILTER = singleton;
        // This is the standard Bluetooth Client Characteristic Configuration descriptor, 0x2902 on
        // the base UUID.
        UUID cccUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
        Intrinsics.checkNotNullExpressionValue(cccUuid, "fromString(...)");
        CCC_DESCRIPTOR_UUID = cccUuid;
    }

    public BleScanner(Context context) {
        this.context = context;
        this.heardDevices = new CaptureList();
        this.scanning = ChangedFlags.mutableStateOf(Boolean.FALSE);
        this.statusMessage = ChangedFlags.mutableStateOf("");
        this.logging = ChangedFlags.mutableStateOf(Boolean.FALSE);
        this.logFile = ChangedFlags.mutableStateOf(null);
        this.connectedName = ChangedFlags.mutableStateOf(null);
        this.writeQueue = new AlertList();
        this.rssi = ChangedFlags.mutableStateOf(0);
        // Work posted here runs on the main thread.
        this.mainHandler = new Handler(Looper.getMainLooper());

        // safely tries to unwrap bluetooth service from android context and get
        // bluetoothAdapter from bluetooth manager context
        Object service = context.getSystemService(Context.BLUETOOTH_SERVICE);
        // If the service is missing or has another type, the adapter stays null, and startScan
        // then reports "Bluetooth is off."
        BluetoothManager manager =
                service instanceof BluetoothManager
                        ? (BluetoothManager) service
                        : null;
        this.bluetoothAdapter =
                manager != null ? manager.getAdapter() : null;

        // These are created after every other field is assigned, because they receive this.
        this.scanCallback = new BleScanCallback(0, this);
        this.pendingCallbacks = new CallbackDeque();
        this.gattCallback = new GattHandler(0, this);
    }

    /**
     * Each callback is removed before it runs, so one that throws is not run again. A callback
     * returning true stops the loop and leaves the rest queued.
     */
    public static final void drainCallbacks(BleScanner bleScanner, BluetoothGatt bluetoothGatt) {
        CallbackDeque callbacks = bleScanner.pendingCallbacks;

        // Remove and run queued callbacks in order until one returns true or the queue is empty.
        while (! callbacks.isEmpty()
                && ! ((Boolean) ((Function1) callbacks.removeFirst()).invoke(bluetoothGatt))
                        .booleanValue()) {}
    }

    // Close the open GATT link, if any, and forget the queued callbacks.
    public final void disconnect() {
        BluetoothGatt bluetoothGatt = this.gatt;
        if (bluetoothGatt != null) {
            // Disconnect comes before close. A failure from either is swallowed, so the state
            // below is always reset.
            try {
                bluetoothGatt.disconnect();
                bluetoothGatt.close();
            } catch (Throwable th) {
                LapUtilsKt.toFailureResult(th);
            }
        }
        this.gatt = null;
        this.pendingCallbacks.clear();
        LiveValue connectedName = this.connectedName;
        // The note is written only when a device was connected, and only if a capture log is open.
        if ((String) connectedName.getValue() != null) {
            writeComment("DISCONNECT " + (String) connectedName.getValue());
        }
        connectedName.setValue(null);
    }

    // Whether a capture log is open.
    public final boolean isLogging() {
        return ((Boolean) this.logging.getValue()).booleanValue();
    }

    // Whether a scan is running.
    public final boolean isScanning() {
        return ((Boolean) this.scanning.getValue()).booleanValue();
    }

    // Write a "#" note with the elapsed milliseconds into the capture log.
    public final void writeComment(String message) {
        BufferedWriter bufferedWriter = this.logWriter;
        if (bufferedWriter == null) {
            return;
        }
        // Every note is flushed at once, for example "# 1520 DISCONNECT Van".
        try {
            bufferedWriter.write(
                    "# " +
                            (System.currentTimeMillis() - this.logStartMillis) +
                            " " +
                            message +
                            "\n");
            bufferedWriter.flush();
        } catch (Throwable th) {
            LapUtilsKt.toFailureResult(th);
        }
    }

    // Start a low-latency scan unless one is already running.
    public final void startScan() {
        // The scanner stays null when there is no adapter, when it is disabled, or when it returns
        // no scanner.
        BluetoothAdapter bluetoothAdapter = this.bluetoothAdapter;
        BluetoothLeScanner bluetoothLeScanner = null;
        if (bluetoothAdapter != null) {
            boolean isEnabled = bluetoothAdapter.isEnabled();
            BluetoothAdapter enabledAdapter = isEnabled ? bluetoothAdapter : null;
            if (enabledAdapter != null) {
                bluetoothLeScanner = enabledAdapter.getBluetoothLeScanner();
            }
        }
        if (bluetoothLeScanner == null) {
            setStatus("Bluetooth is off.");
            return;
        }
        // A second start does nothing.
        if (isScanning()) {
            return;
        }
        ScanSettings scanSettings =
                new ScanSettings.Builder()
                        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                        .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                        .build();
        BleScanCallback bleScanCallback = this.scanCallback;
        Object result;
        try {
            // A null filter list applies no filters, so every advertisement reaches the callback.
            bluetoothLeScanner.startScan(null, scanSettings, bleScanCallback);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = LapUtilsKt.toFailureResult(th);
        }
        // The scanning flag is set only on success. On failure, the status carries the exception
        // message instead.
        if (!(result instanceof Failure)) {
            this.scanning.setValue(Boolean.TRUE);
            setStatus("Scanning…");
        }
        Throwable error = Result.exceptionOrNull(result);
        if (error != null) {
            setStatus("Scan refused: " + error.getMessage());
        }
    }

    public final void setStatus(String status) {
        this.statusMessage.setValue(status);
    }

    public final void logScanResult(Sighting sighting) {
        // A sighting with a payload is logged as hex. Without one, it logs its services, or
        // "no-payload" when it has none.
        byte[] data = sighting.payload;
        List services = sighting.services;
        String type = sighting.name;
        if (data != null) {
            writeLogLine(HashUtils.concat("ADV:", type), CardComponentsKt.bytesToHex(sighting.payload));
            return;
        }
        writeLogLine(
                HashUtils.concat("SEEN:", type),
                services.isEmpty()
                        ? "no-payload"
                        : HashUtils.concat(
                                "services=",
                                CollectionsKt.joinToString(services, ",", "", "", -1, "...", null)));
    }

    /** Close the capture log, if one is open. */
    public final void closeLog() {
        // The writer is cleared and the flag reset even when close throws.
        if (!isLogging()) {
            return;
        }
        try {
            BufferedWriter bufferedWriter = this.logWriter;
            if (bufferedWriter != null) {
                bufferedWriter.close();
            }
        } catch (Throwable th) {
            LapUtilsKt.toFailureResult(th);
        }
        this.logWriter = null;
        this.logging.setValue(Boolean.FALSE);
    }

    public final void stopScan() {
        // The scanning flag is cleared and the count reported, such as "3 devices heard.", even
        // when stopScan throws.
        if (!isScanning()) {
            return;
        }
        try {
            BluetoothAdapter bluetoothAdapter = this.bluetoothAdapter;
            if (bluetoothAdapter != null) {
                BluetoothLeScanner bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
                if (bluetoothLeScanner != null) {
                    bluetoothLeScanner.stopScan(this.scanCallback);
                }
            }
        } catch (Throwable th) {
            LapUtilsKt.toFailureResult(th);
        }
        this.scanning.setValue(Boolean.FALSE);
        setStatus(this.heardDevices.size() + " devices heard.");
    }

    public final void writeLogLine(String tag, String value) {
        BufferedWriter bufferedWriter = this.logWriter;
        if (bufferedWriter == null) {
            return;
        }
        // Milliseconds since the log was opened.
        long elapsed = System.currentTimeMillis() - this.logStartMillis;

        // whitespace runs in the tag become underscores
        Pattern whitespace = Pattern.compile("\\s+");
        Intrinsics.checkNotNullExpressionValue(whitespace, "compile(...)");
        Intrinsics.checkNotNullParameter(tag, "input");

        StringsKt.requireNonNegativeLimit(0);
        Matcher matcher = whitespace.matcher(tag);
        List split;

        // if no regex matches tag
        if (!matcher.find()) {
            // A tag with no whitespace is kept whole.
            split = LapUtilsKt.singletonListOf(tag.toString());
        } else { // regex matches
            ArrayList pieces = new ArrayList(10);

            // collect the pieces between whitespace runs
            int start = 0;
            do { // while regex keeps finding
                // Leading or trailing whitespace yields an empty piece, so " a b" becomes "_a_b".
                // "ADV: Van  1" becomes "ADV:_Van_1".
                pieces.add(tag.subSequence(start, matcher.start()).toString());

                // move to after the current match
                start = matcher.end();
            } while (matcher.find());

            pieces.add(tag.subSequence(start, tag.length()).toString());

            split = pieces;
        }

        String formattedTag = CollectionsKt.joinToString(split, "_", "", "", -1, "...", null);

        try {
            // The line reads elapsed, tag, value, such as "1520 ADV:_Van 0A1B". Whitespace inside
            // value is left as it is.
            bufferedWriter.write(elapsed + " " + formattedTag + " " + value + "\n");
            bufferedWriter.flush();
        } catch (Throwable th) {
            LapUtilsKt.toFailureResult(th);
        }

        return;
    }

    /** Forgets the devices heard and the GATT lines, and clears the status. */
    public final void reset() {
        this.heardDevices.clear();
        this.writeQueue.clear();
        setStatus("");
    }
}
