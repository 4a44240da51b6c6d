/*
 * Runs one of three scanner actions, chosen by the kind given at construction: kind 0 toggles BLE
 * scanning, kind 1 toggles logging, and any other kind resets the scanner. Turning logging on
 * opens a timestamped UTF-8 file in a "BLE" folder under the app's files directory and stores the
 * writer and start time on the scanner. If a scan is already running, every device heard so far is
 * written to the new log in sorted order. Otherwise a scan is started so that the log gets
 * entries.
 */
package app.dashboard;

import comparisons.MultiComparator;
import app.glance.appwidget.HashUtils;
import results.Failure;
import util.sequence.DataMapper;
import snapshots.SnapshotList;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BleLogTask implements Function0 {
    public final int kind;
    public final BleScanner scanner;

    /**
     * kind is fixed for the object's lifetime, so each instance always performs the same branch of
     * invoke.
     */
    public BleLogTask(BleScanner scanner, int kind) {
        this.kind = kind;
        this.scanner = scanner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object unit = Unit.INSTANCE;
        BleScanner scanner = this.scanner;
        switch (kind) {
            case 0:
                if (scanner.isScanning()) {
                    scanner.stopScan();
                } else {
                    scanner.startScan();
                }
                return unit;
            case 1:
                if (scanner.isLogging()) {
                    scanner.closeLog();
                } else if (!scanner.isLogging()) {
                    // mkdirs creates any missing parents; its result is not checked, and a missing
                    // folder shows up as a failure to open the stream below.
                    File dir = new File(scanner.context.getFilesDir(), "BLE");
                    dir.mkdirs();
                    // The pattern separates the time fields with hyphens, so the file name
                    // contains no colons; Locale.US keeps the digits ASCII whatever the device
                    // locale is.
                    String timestamp = new SimpleDateFormat("yyyy-MM-dd'T'HH-mm-ss", Locale.US).format(new Date());
                    File logFile = new File(dir, HashUtils.join3("ble-", timestamp, ".log"));
                    Object result;
                    // Any Throwable from opening the stream becomes a Failure instead of leaving
                    // invoke, so a file that can't be opened leaves logging off without an error.
                    try {
                        Charset charset = Charsets.UTF_8;
                        OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(logFile), charset);
                        result = new BufferedWriter(writer, 8192);
                    } catch (Throwable e) {
                        result = LapUtilsKt.toFailureResult(e);
                    }
                    // A Failure maps to null here, which skips the whole setup below, and the
                    // scanner state stays unchanged.
                    BufferedWriter writer = (BufferedWriter) (result instanceof Failure ? null : result);
                    if (writer != null) {
                        // The writer and start time are stored before the observable logFile and
                        // logging states change, so anything reacting to logging=true sees a
                        // usable writer.
                        scanner.logWriter = writer;
                        scanner.logStartMillis = System.currentTimeMillis();
                        scanner.logFile.setValue(logFile);
                        scanner.logging.setValue(Boolean.TRUE);
                        if (scanner.isScanning()) {
                            SnapshotList devices = scanner.heardDevices.items;
                            // Devices are ordered by two DataMapper selectors, 3 and then 4,
                            // combined in a MultiComparator, so the replayed entries have a stable
                            // order.
                            Function1[] selectors = {new DataMapper(3), new DataMapper(4)};
                            Iterator iterator = CollectionsKt.sortedWith(devices, new MultiComparator(1, selectors)).iterator();
                            while (iterator.hasNext()) {
                                scanner.logScanResult((Sighting) iterator.next());
                            }
                        } else {
                            // With no scan running there is nothing to replay, so starting a scan
                            // is what fills the new log.
                            scanner.startScan();
                        }
                    }
                }
                return unit;
            default:
                scanner.reset();
                return unit;
        }
    }
}
