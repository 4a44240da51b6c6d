/*
 * Exposes one instance that holds a long list of native methods. Many of them come in families,
 * where an *Open method returns an int that the family's other methods take as a handle and a
 * *Close method also accepts. A static block tries once to load both libraries and records the
 * outcome in available, and every Java-side helper here checks that flag before touching native
 * code. prepareStorage copies three bundled CSV assets into the app's files directory and then
 * passes that directory to storageInstall. selfTest runs a fixed chain of known-answer checks
 * through payload, decode, faults, t1Judge and the framer, and returns the first failure message,
 * or null.
 */
package com.fenmelix.rpmlive;

import android.content.Context;
import android.util.Log;

import app.ui.CardComponentsKt;


import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;

import app.dashboard.ChannelCatalog;
import app.dashboard.Channel;
import app.dashboard.ResultUtils;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Java face of the native RPMCore and rpmbridge libraries.
 */
public final class Native {

    /**
     * This is the only instance, since the constructor is private; the static block creates it
     * before attempting the library loads.
     */
    public static final Native INSTANCE;

    public static final int $stable;

    /**
     * Starts false and becomes true only after both loadLibrary calls return; if RPMCore loads but
     * rpmbridge fails, it stays false. Calling any native method while the libraries are unloaded
     * raises UnsatisfiedLinkError.
     */
    private static boolean available;
    static {
        INSTANCE = new Native();
        // RPMCore is loaded before rpmbridge. Catching Throwable keeps a load failure from failing
        // class initialisation; the failure is only logged.
        try { System.loadLibrary("RPMCore"); System.loadLibrary("rpmbridge"); available = true; } catch (Throwable t) { Log.e("RPMLive", "shared core failed to load", t); }
        $stable = 8;

    }

    private Native() {
    }

    public final native int abiVersion();

    public final native int channelCount();

    public final native int channelAgeLevel(int channel, double now);

    /**
     * selfTest passes a catalog channel's index together with the payload bytes after the first
     * two, and expects its engine speed frame to decode to 1726 within 0.5.
     */
    public final native double decode(int channelIndex, byte[] reply);

    /**
     * selfTest passes the returned int to framerAppend and framerTake, and hands it to framerClose
     * in a finally block so it is closed on every return path.
     */
    public final native int framerOpen();

    public final native void framerClose(int framer);

    public final native void framerReset(int framer);

    /**
     * The length is passed separately from the array; selfTest gives each chunk's full byte count,
     * 9 and then 4.
     */
    public final native void framerAppend(int framer, byte[] bytes, int length);

    /**
     * selfTest expects null while no prompt has arrived. After the prompt, it expects the joined
     * text with the carriage return and prompt removed.
     */
    public final native String framerTake(int framer);

    /**
     * selfTest calls this with mode 3 on a three-byte payload and requires exactly the string
     * U0123.
     */
    public final native String faults(byte[] payload, int mode);

    public final native String codesInReply(String reply, int mode);

    /**
     * selfTest treats a result shorter than three bytes as a failure and decodes from index 2
     * onward.
     */
    public final native byte[] payload(String frames);

    public final native String identify(byte[] payload);

    public final native String vehicleInfo(byte[] payload, boolean commercial);

    public final native String tracePoints(int path, String channel, int maxPoints);

    public final native String tracePointsSpan(int path, String channel, int maxPoints, double span);

    /**
     * Returns the int that traceIngest, traceExtent, traceExtentSpan and traceClose take as their
     * handle; tracePoints and tracePointsSpan take an int named path instead.
     */
    public final native int traceOpen();

    public final native void traceIngest(int handle, String channel, double time, double value);

    public final native void traceClose(int handle);

    public final native String traceExtent(int handle, String channel);

    public final native String traceExtentSpan(int handle, String channel, double span);

    public final native String obd2BatchRequest(int[] pids);

    public final native int obd2BatchPIDs(int limit);

    /**
     * Writes its text result into volts[0]; selfTest requires a verdict of 1 and that text to
     * contain 12.08.
     */
    public final native int t1Judge(byte[] pid, byte[] reply, String[] volts);

    public final native int t1Address();

    public final native int t1Attempts();

    /**
     * Returns the int that runReset, runArm, runIngest, runCheck, runState, runReason, runValue
     * and runClose take as their handle.
     */
    public final native int runOpen();

    public final native void runClose(int handle);

    public final native void runReset(int handle);

    public final native void runArm(int handle, double time);

    public final native void runIngest(int handle, double mph, double time);

    public final native void runCheck(int handle, double now, boolean car, boolean phone, boolean meter);

    public final native int runState(int handle);

    public final native String runReason(int handle);

    public final native double runValue(int handle, int slot);

    public final native byte[] ubxCommand(int handle);

    public final native byte[] ubxHandshake(byte[] answer);

    public final native String monitorFrame(String line);

    /**
     * prepareStorage calls this with the absolute files directory, which is the parent of the
     * assets folder it fills, not that folder itself.
     */
    public final native void storageInstall(String root);

    /**
     * Copies each missing asset and then installs the files directory as the native storage root.
     * When the libraries did not load, it returns before copying anything, because storageInstall
     * would fail.
     */
    public final void prepareStorage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (!this.available) {
            return;
        }
        File dir = new File(context.getFilesDir(), "assets");
        // The result of mkdirs is ignored; if the folder cannot be created, opening each output
        // file throws and that asset's copy fails.
        dir.mkdirs();
        // Only a target that does not exist yet is copied, so an existing file, even an outdated
        // one, is never replaced.
        String[] assetNames = new String[]{"roadload.csv", "tracks.csv", "dtc.csv"};
        for (String name : CollectionsKt.listOf(assetNames)) {
            File target = new File(dir, name);
            if (!target.exists()) {
                // Copy failures are swallowed; the asset is simply left missing.
                try {
                    InputStream input = context.getAssets().open(name);
                    try {
                        FileOutputStream output = new FileOutputStream(target);
                        try {
                            Intrinsics.checkNotNull(input);
                            // Copies in 8192-byte chunks until read returns -1; a read of 0 bytes
                            // just loops again.
                            byte[] buffer = new byte[8192];
                            for (int read = input.read(buffer); read >= 0; read = input.read(buffer)) {
                                output.write(buffer, 0, read);
                            }
                        } catch (Throwable th) {
                            // The write failure goes to closeQuietly along with the stream and is
                            // then rethrown, so the outer handlers still run for the input and the
                            // target.
                            CardComponentsKt.closeQuietly(output, th);
                            throw th;
                        }
                        // Streams close in the reverse of their opening order: output here, then
                        // input below.
                        output.close();
                    } catch (Throwable th) {
                        CardComponentsKt.closeQuietly(input, th);
                        throw th;
                    }
                    input.close();
                } catch (Throwable th) {
                    // A part-written copy is removed, so the next start copies the asset again.
                    target.delete();
                    ResultUtils.failure(th);
                }
            }
        }
        // storageInstall runs even when some copies failed, so the native side may find an asset
        // missing.
        String absolutePath = context.getFilesDir().getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        this.storageInstall(absolutePath);

    }

    public final native int tracksLoad();

    public final native int checkJudge(int processorClass, byte[] uplink, byte[] reply, byte[] previousUplink, String[] also);

    public final native int checkAddress(int processorClass);

    public final boolean getAvailable() {
        return available;
    }

    public final native String vehicleLookupApply(int handle, String json, String region);

    /**
     * The && short-circuits, so channelCount is never called when the libraries failed to load.
     * Otherwise 40 native channels with 40 passed in gives true, and 39 passed in gives false.
     */
    public final boolean agreesWith(int channelsKotlinSees) {
        return this.available && this.channelCount() == channelsKotlinSees;
    }

    public final native String tracksInState(String state);

    public final native String trackHere(double lat, double lon);
    /**
     * Runs its checks in a fixed order and returns the message of the first check that fails. Each
     * later check runs only when all earlier ones passed, and null comes back only when all of
     * them pass.
     */
    public final String selfTest(ChannelCatalog catalog) {
        Intrinsics.checkNotNullParameter(catalog, "catalog");
        if (!this.available) {
            return "The shared core did not load.";
        }
        // The lookup uses the exact name Engine speed; if it fails, no native method has been
        // called yet.
        Channel channel = catalog.findChannel("Engine speed");
        if (channel == null) {
            return "No engine speed channel in the catalog.";
        }
        byte[] response = this.payload("7E804410C1AF8000000");
        if (response.length < 3) {
            return "ISO-TP reassembly returned " + response.length + " bytes, expected 4.";
        }
        int index = channel.index;
        // The first two bytes are skipped, so a four-byte result gives decode a two-byte array.
        byte[] data = ArraysKt.copyOfRange(response, 2, response.length);
        double decoded = this.decode(index, data);
        // The tolerance is 0.5 either side: 1725.6 passes and 1726.6 fails.
        if (Math.abs(decoded - 1726.0) > 0.5) {
            return "Engine speed decoded as " + decoded + " where iOS gets 1726.";
        }
        byte[] faultBytes = new byte[]{67, -63, 35};
        String dtcs = this.faults(faultBytes, 3);
        if (!Intrinsics.areEqual(dtcs, "U0123")) {
            return "Fault decoding returned '" + dtcs + "', expected U0123.";
        }
        String[] volts = new String[1];
        int verdict = this.t1Judge(new byte[]{-105}, new byte[]{47, 48}, volts);
        if (verdict != 1) {
            return "The Subaru voltage check judged a matching pair as '" + volts[0] + "'.";
        }
        // A null volts[0] after a verdict of 1 also fails. The match is case-sensitive and accepts
        // 12.08 anywhere in the text.
        String observed = volts[0];
        if (observed == null || !StringsKt.contains(observed, "12.08", false)) {
            return "The Subaru voltage check judged a matching pair as '" + volts[0] + "'.";
        }
        // From here on, the finally block closes the framer, including on the success return.
        int framer = this.framerOpen();
        try {
            Charset charset = Charsets.UTF_8;
            String firstChunk = "7E803410D";
            byte[] firstBytes = firstChunk.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(firstBytes, "getBytes(...)");
            // This first chunk has no prompt, so the framer is expected to hold it and framerTake
            // to return null.
            this.framerAppend(framer, firstBytes, 9);
            if (this.framerTake(framer) != null) {
                return "The framer completed a reply before its prompt.";
            }
            // A carriage return and the > prompt end the reply; these four characters encode to
            // four bytes in UTF-8, matching the length passed.
            String secondChunk = "32" + (char)13 + '>';
            byte[] secondBytes = secondChunk.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(secondBytes, "getBytes(...)");
            this.framerAppend(framer, secondBytes, 4);
            String whole = this.framerTake(framer);
            // The expected text is both chunks joined without the carriage return and prompt;
            // returning null here means every check passed.
            if (Intrinsics.areEqual(whole, "7E803410D32")) {
                return null;
            }
            return "BLE reassembly gave '" + whole + "', expected 7E803410D32.";
        } finally {
            this.framerClose(framer);
        }
    }
    public final native String ssm2Identity(byte[] data, String opcode);

    public final native boolean ssm2Readable(int address, String identity);

    public final native String ssm2ReadRequest(int[] addresses);

    public final native byte[] ssm2ReadReply(byte[] reply, int count, int[] out);

    public final native int ssm2NextOffset(int channel, byte[] frame);

    public final native byte[] ssm2Assemble(int channel, byte[] frame);

    public final native String ssm2Opcodes();
    public final native int importDragy(String file, String[] out);

    /**
     * Its int is the handle for the intervals* methods that take one; intervalsCount and
     * intervalName take no handle.
     */
    public final native int intervalsOpen();

    public final native void intervalsClose(int handle);

    public final native int intervalsCount();

    public final native String intervalName(int interval);

    public final native void intervalsIngest(int handle, double speedMph, double time);

    public final native String intervalsRecent(int handle);

    public final native String readiness(String text);

    public final native void intervalsAction(int handle, int action);

    public final native double intervalBest(int handle, int interval);

    /**
     * Its int is the handle for extremesCount, extremesReset, extremesResetAt, extremesSpan,
     * extremesFold and extremesClose.
     */
    public final native int extremesOpen();

    public final native void extremesClose(int handle);

    public final native int extremesCount(int handle);

    public final native void extremesReset(int handle, double time);

    public final native double extremesResetAt(int handle);

    public final native String extremesSpan(int handle, String channel);

    public final native void extremesFold(int handle, String channel, double value, double time);

    /**
     * Its int is the handle for the other lap* methods; lapSeconds alone takes no handle, only two
     * times.
     */
    public final native int lapOpen();

    public final native void lapClose(int handle);

    public final native boolean lapIngest(int handle, double latitude, double longitude, double speed, double time);

    public final native void lapSetGate(int handle, double latitude, double longitude, double heading, double width);

    public final native int lapCount(int handle);

    public final native int lapBest(int handle);

    public final native double lapDelta(int handle);

    public final native double lapValue(int handle, int lap, int slot);

    public final native String lapSpeeds(int handle, int lap);

    public final native double lapElapsed(int handle, double now);

    public final native double lapSeconds(double now, double previous);

    public final native boolean lapHasGate(int handle);

    public final native String lapPath(int handle, int lap, double width, double height);

    /**
     * Its int is the handle for logStart, logStop, logFrame, logValue and logClose; logRow and
     * logSessions take no handle.
     */
    public final native int logOpen();

    public final native void logClose(int handle);

    public final native void logStart(int handle, String channels, String file, String options);

    public final native void logStop(int handle);

    public final native void logRow(int data, String name, double exportStart, double exportDuration);

    public final native void logFrame(int handle, String frame);

    public final native String logSessions();

    public final native double logValue(int handle, int which);

    public final native void appearanceSet(double dim, boolean showBadge, double translucency, boolean fills);

    public final native double clearAuthorise(double speedMph);

    public final native String clearInterpret(byte[] reply);

    public final native String clearVerified(String codes, boolean replied);

    public final native String appearanceJson(boolean hasBadge, boolean hasBackground, double badgeAspect);

    public final native String trackStates();

    public final native String trackPath(String name, double width, double height);

    /**
     * Its int is the handle for every other dyno* method except dynoIdentify, whose first int is
     * named data.
     */
    public final native int dynoOpen();

    public final native void dynoClose(int handle);

    public final native void dynoIngest(int handle, double instant, double current, double field, double data, double dragy, double inertiaLbFt2);

    public final native String dynoCurve(int handle);

    public final native String dynoVehicle(int handle);

    public final native String dynoRuns(int handle);

    public final native void dynoFrame(int handle, String readings, double meterSpeed, double time);

    public final native String dynoReason(int handle);

    public final native void dynoClear(int handle);

    public final native String dynoIdentify(int data, String slipFraction);

    public final native double dynoValue(int handle, int slot);

    /**
     * fusionGPS, fusionMotion and fusionWheel each return a double; fusionMotion takes its
     * rotation as an array alongside three separate axis values.
     */
    public final native int fusionOpen();

    public final native void fusionClose(int handle);

    public final native void fusionReset(int handle);

    public final native double fusionGPS(int handle, double speed, double accuracy, double bearing, double elapsed);

    public final native double fusionMotion(int handle, double[] rotation, double ax, double ay, double az, double elapsed);

    public final native double fusionWheel(int handle, double slip, double slipRatio);

    /**
     * eventsWatchBoard takes a board int in addition to this handle.
     */
    public final native int eventsOpen();

    public final native void eventsClose(int handle);

    public final native void eventsWatchBoard(int handle, int board);

    public final native void eventsIngest(int handle, String readings, double time);

    public final native void eventsAction(int handle, int action);

    public final native String eventsList(int handle);

    public final native String eventsState(int handle);

    /**
     * tripSetting takes a fallback value alongside the register number; tripSet writes to the same
     * register numbering.
     */
    public final native int tripOpen();

    public final native void tripClose(int handle);

    public final native void tripReset(int handle);

    public final native void tripIngest(int handle, double mph, double maf, double time);

    public final native void tripSet(int handle, int registerNumber, double value);

    public final native double tripSetting(int handle, int registerNumber, double fallback);

    public final native void tripUseTank(int handle, String tank);

    public final native double tripValue(int handle, int selector);

    /**
     * garageArrive, garageAct and garageCopy take a board int in addition to this handle.
     */
    public final native int garageOpen();

    public final native void garageClose(int handle);

    public final native String garageJson(int handle);

    public final native int garageArrive(int handle, int board, String make, String model, String year, String trim, boolean ssm2);

    public final native void garageRecord(int handle, int vehicle);

    public final native int garageAct(int handle, int board, int action, String carId);

    public final native int garageCopy(int handle, int board, String fromCarId, String toCarId);

    public final native void garageRename(int handle, String carId, String name);

    public final native String snapshotJson();

    public final native void snapshotWrite(String label, String value, String unit, boolean live);

    /**
     * simInterval takes no handle, unlike simStep, simValue and simClose.
     */
    public final native int simOpen();

    public final native void simClose(int handle);

    public final native double simInterval();

    public final native void simStep(int handle, double seconds);

    public final native double simValue(int handle, String channel);

    /**
     * ubxAppend takes an explicit byte length, as framerAppend does.
     */
    public final native int ubxOpen();

    public final native int ubxAppend(int handle, byte[] data, int length);

    public final native void ubxClose(int handle);

    public final native double ubxValue(int handle, int slot);

    public final native String obd2BatchReply(int[] pids, String reply);

    public final native String limitsProblem(String lowest, String highest, String red, String amber, boolean falls);

    public final native String gaugeMetrics(double width, double height);

    public final native String gaugePlan(int kind, int tile, double value, double minimum, double maximum, double width, double height, double reference, boolean live);

    public final native void knockIngest(int handle, double rpm, double boostKpa, double knock, double intakeCelsius, double time);

    /**
     * knockLabel and knockLegend take no handle, unlike the other knock* methods.
     */
    public final native int knockOpen();

    public final native void knockClose(int handle);

    public final native void knockReset(int handle);

    public final native double knockCell(int handle, int row, int column, int slot);

    public final native String knockFindings(int handle);

    public final native String knockInk(int handle, int row, int column);

    public final native String knockLabel(int axis, int index);

    public final native String knockLegend();

    public final native double knockShape(int handle, int axis);

    public final native String bleJudge(int rssi, int changes);

    /**
     * Its int is the board argument to the board* and tile* methods.
     */
    public final native int boardOpen();

    public final native void boardClose(int board);

    public final native void boardAdd(int board, String channel);

    public final native void boardAddOnPage(int board, String channel, int page, boolean landscape);

    public final native void boardAutoLayout(int board, boolean landscape, double aspect, boolean compact);

    public final native String boardAvailable(int board);

    public final native void boardBench(int board, int tile);

    public final native String boardCarSlots(int board);

    public final native void boardChangeChannel(int board, int tile, String channel);

    public final native boolean boardDiscard(int board, String channel);

    public final native boolean boardDrop(int board, int tile, double x, double y, double width, double height, double boardWidth,
            double boardHeight);

    public final native int boardDropKind(int board, int tile, double x, double y, double width, double height, double boardWidth,
            double boardHeight);

    public final native String boardJson(int board, boolean landscape);

    public final native void boardMove(int board, int tile, double x, double y, double scale, boolean snap);

    public final native void boardNoteAspect(int board, double aspect, boolean landscape);

    public final native int boardPages(int board);

    public final native void boardReset(int board);

    public final native void boardToggleCarSlot(int board, int tile);

    public final native void boardUndo(int board);

    public final native double densityAltitude(double pressure, double temperature);

    public final native String derive(String name, String inputs, double first, double second);

    public final native String dtcExplain(String code, String make);

    public final native int listenHeard(String line);

    public final native String prefString(String key);

    public final native void setPrefString(String key, String value);

    public final native String radarAlerts(String json);

    public final native String radarAnnounce(int handle, String alerts);

    public final native void radarAnnounceReset(int handle);

    public final native void radarClose(int handle);

    public final native int radarEvent(int handle, int kind, String detail);

    public final native int radarFlag(int handle, int flag);

    public final native String radarIdentifiers();

    /**
     * radarAlerts and radarIdentifiers take no handle, unlike the other radar* methods.
     */
    public final native int radarOpen();

    public final native String radarStatus(int handle);

    public final native String securityGateway(String vin);

    public final native String snap(String kind, double x, double y, double width, double height, double boardWidth, double boardHeight,
            boolean landscape);

    public final native String sweepMatch(int end, int start, double low, double high);

    public final native String sweepShortlist(String json, double low, double high);

    public final native String tileLimits(int board, int tile);

    public final native int tileMovePage(int board, int tile, int step, boolean allowNew);

    public final native boolean tileResize(int board, int tile, double width, double height, double boardWidth, double boardHeight);

    public final native boolean tileResizeCorner(int board, int tile, double fraction, double boardWidth, double boardHeight, boolean snap);

    public final native void tileSetLimits(int board, int tile, double minimum, double maximum, double warn, double critical, boolean below);

    public final native void tileSetStyle(int board, int tile, String style);

    public final native void tileSetTint(int board, int tile, String tint);

    public final native String tileState(int board, int tile, double width, double height, boolean landscape);

    public final native boolean warningAdmits(double value);

    public final native boolean warningEngineIsLive(double rpm, double time);

    /**
     * warningAdmits and warningEngineIsLive take no handle, unlike warningsNext, warningsReset and
     * warningsClose.
     */
    public final native int warningsOpen();

    public final native void warningsClose(int handle);

    public final native String warningsNext(int handle, String values, boolean muted, String limits);

    public final native void warningsReset(int handle);

}
