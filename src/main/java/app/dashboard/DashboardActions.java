/*
 * Click handlers for the dashboard, gathered in one Function0 whose actionId, fixed at
 * construction, picks the branch. Most branches call Native with a handle taken from CarViewModel,
 * then refresh the board or raise a revision counter so that views reading that counter see a new
 * value. Some branches change nothing when a guard fails: an unknown aspect, an empty channel
 * list, a missing lookup key, a busy or connected model, or no GPS fix. invoke() returns Unit in
 * every branch.
 */
package app.dashboard;

import android.bluetooth.BluetoothGatt;

import com.fenmelix.rpmlive.Native;

import format.TextMappers;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

// Click handlers for the dashboard controls; actionId selects which one runs.
public final class DashboardActions implements Function0 {
    /**
     * Values 0 to 22 pick the numbered cases. Any other value, including negatives, runs the
     * default branch, which sets the lap start gate.
     */
    public final int actionId;
    public final CarViewModel model;

    public DashboardActions(CarViewModel model, int actionId) {
        this.actionId = actionId;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                {
                    CarViewModel model = this.model;
                    // Undo runs on the native board first; refreshBoard() then reads back the
                    // changed layout.
                    Native.INSTANCE.boardUndo(model.boardHandle);
                    model.refreshBoard();
                    break;
                }
            case 1:
                {
                    CarViewModel model = this.model;
                    // Auto-layout needs a known, positive screen aspect.
                    if (!(model.screenAspect <= 0.0)) {
                        Native.INSTANCE.boardAutoLayout(model.boardHandle, (Boolean) model.landscape.getValue(),
                                model.screenAspect, true);
                        model.refreshBoard();
                        // layoutVersion rises only when a layout actually ran. A zero or negative
                        // aspect leaves both the board and the version unchanged.
                        model.setLayoutVersion(model.layoutVersion() + 1);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                // Cases 2 and 3 only switch the preview mode, to 1 and 0.
                this.model.setPreviewMode(1);
                break;
            case 3:
                this.model.setPreviewMode(0);
                break;
            case 4:
                {
                    Native n = Native.INSTANCE;
                    CarViewModel model = this.model;
                    // Clears the dyno data, then raises the revision so views reading it redraw.
                    n.dynoClear(model.dynoHandle);
                    model.setRevision(model.revision() + 1);
                    break;
                }
            case 5:
                {
                    CarViewModel model = this.model;
                    u0.d1_2 loggingState = model.loggingState;
                    int handle = model.logHandle;
                    // Toggles logging. Stopping sets the flag to false at once. Starting needs at
                    // least one channel, and with an empty list nothing changes and no revision is
                    // raised.
                    if (model.isRecording()) {
                        Native.INSTANCE.logStop(handle);
                        loggingState.setValue(Boolean.FALSE);
                        model.setRevision(model.revision() + 1);
                    } else if (!model.logChannels().isEmpty()) {
                        Native n = Native.INSTANCE;
                        // Channel names are joined one per line, each mapped through
                        // TextMappers(19), and passed with the log file and options.
                        n.logStart(handle, CollectionsKt.joinToString(model.logChannels(), "\n", "", "", -1, "...", new TextMappers(19)),
                                (String) model.logFile().f, model.logOptions());
                        // The flag comes from the native log value, read as true at 0.5 or more,
                        // rather than being set to true after the start call.
                        loggingState.setValue(n.logValue(handle, 0) >= 0.5);
                        model.setRevision(model.revision() + 1);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                this.model.startLookup();
                break;
            case 7:
                // Cases 7 and 9 both answer the lookup consent with false; case 8 answers true.
                this.model.answerLookupConsent(false);
                break;
            case 8:
                this.model.answerLookupConsent(true);
                break;
            case 9:
                this.model.answerLookupConsent(false);
                break;
            case 10:
                {
                    CarViewModel model = this.model;
                    Native.INSTANCE.boardReset(model.boardHandle);
                    model.refreshBoard();
                    break;
                }
            case 11:
                {
                    CarViewModel model = this.model;
                    // Connects only when the model is neither busy nor connected, so a repeated
                    // tap during a connect does nothing.
                    if (!model.isBusy() && !model.isConnected()) {
                        model.connect();
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    RadarGattManager radar = this.model.radar;
                    // Marks the radar as not wanted, both in state and in the stored
                    // "radar.wanted" preference.
                    radar.wantedState.setValue(Boolean.FALSE);
                    Native n = Native.INSTANCE;
                    n.setPrefString("radar.wanted", "0");
                    int handle = radar.handle;
                    n.radarAnnounceReset(handle);
                    // Resets the radar announcements and feeds the native event 5 back into the
                    // radar handler before the GATT link is torn down.
                    radar.handleEvent(n.radarEvent(handle, 5, null));
                    // Disconnect and close each have their own try, so close still runs when
                    // disconnect throws. Both failures are only recorded.
                    try {
                        BluetoothGatt gatt = radar.gatt;
                        if (gatt != null) {
                            gatt.disconnect();
                        }
                    } catch (Throwable e) {
                        ErrorLog.record(e);
                    }
                    try {
                        BluetoothGatt gatt = radar.gatt;
                        if (gatt != null) {
                            gatt.close();
                        }
                    } catch (Throwable e) {
                        ErrorLog.record(e);
                    }
                    // Clearing the handle, the found devices and the device state, then raising
                    // the revision, leaves the radar with no device.
                    radar.gatt = null;
                    radar.foundDevices.clear();
                    radar.deviceState.setValue(null);
                    int revision = radar.revision() + 1;
                    radar.revisionState.setValue(revision);
                    break;
                }
            case 13:
                // Speaks a fixed sample alert; the second argument is true.
                this.model.speech.speak("Coolant temperature high. One eighteen.", true);
                break;
            case 14:
                {
                    CarViewModel model = this.model;
                    String key = model.lookupKey();
                    // With no lookup key nothing happens. Otherwise the stored consent for that
                    // key is set to null and the key becomes the pending consent request.
                    if (key != null) {
                        Native.INSTANCE.setPrefString("lookup.consent.".concat(key), null);
                        model.consentRequest.setValue(key);
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                this.model.resetExtremes();
                break;
            case 16:
                {
                    CarViewModel model = this.model;
                    Native.INSTANCE.tripReset(model.tripHandle);
                    model.setRevision(model.revision() + 1);
                    break;
                }
            case 17:
                {
                    Native n = Native.INSTANCE;
                    CarViewModel model = this.model;
                    // Cases 17 and 18 run intervals action 0 and 1 on the same handle, and each
                    // raises the revision.
                    n.intervalsAction(model.intervalsHandle, 0);
                    model.setRevision(model.revision() + 1);
                    break;
                }
            case 18:
                {
                    Native n = Native.INSTANCE;
                    CarViewModel model = this.model;
                    n.intervalsAction(model.intervalsHandle, 1);
                    model.setRevision(model.revision() + 1);
                    break;
                }
            case 19:
                // Cases 19 and 20 set the position to 0.0 and 1.0, both with 0 as the second
                // argument.
                this.model.setPosition(0.0, 0);
                break;
            case 20:
                this.model.setPosition(1.0, 0);
                break;
            case 21:
                this.model.meter.disconnect();
                break;
            case 22:
                {
                    CarViewModel model = this.model;
                    FusionTracker sensors = model.fusion;
                    boolean active = sensors.isActive();
                    // The preference is written as the new state, before the sensors switch. For
                    // example, an inactive tracker writes "1" and then starts.
                    Native.INSTANCE.setPrefString("performance.phoneSensors", !active ? "1" : "0");
                    if (!active) {
                        sensors.start();
                    } else {
                        sensors.stop();
                    }
                    model.setRevision(model.revision() + 1);
                    break;
                }
            default:
                {
                    CarViewModel model = this.model;
                    u0.d1_2 gateRevision = model.lapGateRevision;
                    BleManager gps = model.meter;
                    double latitude = gps.ubxValue(6);
                    double longitude = gps.ubxValue(7);
                    // The gate is set only when both coordinates are numbers. A NaN in either one
                    // logs the no-fix hint and leaves the gate revision unchanged.
                    if (!Double.isNaN(latitude) && !Double.isNaN(longitude)) {
                        // ubxValue(5) and the radius 20.0 are passed with the coordinates. After
                        // that the gate revision is raised so views reading it update.
                        Native.INSTANCE.lapSetGate(model.lapHandle, latitude, longitude, gps.ubxValue(5), 20.0);
                        model.log("start line set");
                        gateRevision.setValue(((Number) gateRevision.getValue()).intValue() + 1);
                    } else {
                        model.log("no fix yet — drive across the line with the meter connected");
                    }
                    return Unit.INSTANCE;
                }
        }
        return Unit.INSTANCE;
    }
}
