/*
 * Routes one-argument dashboard callbacks into a shared CarViewModel, and the kind chosen at
 * construction fixes which branch of invoke runs for the object's whole life. The branches toggle
 * the event action, persist the speech setting, speak radar phrases, format a tile's channel with
 * its last sample time, feed speed readings to the native lap, interval and run trackers, write
 * log lines, or start sensor fusion from a DisposableEffect. Most branches return Unit. The two
 * tile branches return a tab-separated string, and the fallback returns a DisposableResult. Each
 * branch casts the argument without checking, so its type must match the kind.
 */
package app.dashboard;

import app.effect.DisposableResult;
import com.fenmelix.rpmlive.Native;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/** One-argument callbacks for the dashboard screens; {@code kind} selects which one runs. */
public final class ActionDispatcher
implements Function1 {
    /**
     * Values 0 to 9 have their own cases, and any other value reaches the DisposableEffect branch
     * at the end of the switch.
     */
    public final int kind;
    public final CarViewModel viewModel;

    public ActionDispatcher(CarViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0: {
                // True maps to event action 2 and false maps to 3; a null argument would throw
                // while unboxing.
                this.viewModel.eventAction(((Boolean)argument).booleanValue() ? 2 : 3);
                return Unit.INSTANCE;
            }
            case 1: {
                Boolean enabled = (Boolean)argument;
                // The observable state changes first, and then the value is stored as "1" or "0"
                // under speech.enabled so that it can be read back later.
                this.viewModel.speech.enabled.setValue(enabled);
                String key = "speech.enabled";
                Native.INSTANCE.setPrefString(key, enabled ? "1" : "0");
                return Unit.INSTANCE;
            }
            case 2: {
                CarViewModel carViewModel = this.viewModel;
                String phrase = (String)argument;
                Intrinsics.checkNotNullParameter(phrase, "phrase");
                SpeechController speechController = carViewModel.speech;
                // When the controller cannot announce, the phrase is dropped without a log entry,
                // so only spoken phrases are logged.
                if (SpeechController.canAnnounce(speechController)) {
                    speechController.speak(phrase, false);
                    carViewModel.log("RADAR spoken: " + phrase);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                DashboardTile tile = (DashboardTile)argument;
                Intrinsics.checkNotNullParameter(tile, "it");
                String channel = tile.channel;
                Sample sample = (Sample)this.viewModel.latestReadings.get(channel);
                // The capture time is in milliseconds and is turned into seconds. For example,
                // channel "RPM" captured at 12500 gives "RPM\t12.5", and a channel with no sample
                // yet gives "RPM\t0.0".
                return channel + "\t" + (sample != null ? sample.capturedAt : 0L) / 1000.0;
            }
            case 4: {
                DashboardTile tile = (DashboardTile)argument;
                Intrinsics.checkNotNullParameter(tile, "it");
                String channel = tile.channel;
                Sample sample = (Sample)this.viewModel.latestReadings.get(channel);
                // Builds the same output as the branch above.
                return channel + "\t" + (sample != null ? sample.capturedAt : 0L) / 1000.0;
            }
            case 5: {
                CarViewModel carViewModel = this.viewModel;
                u0.d1_2 lapCount = carViewModel.lapCount;
                double speed = (Double)argument;
                BleManager gpsSensor = carViewModel.meter;
                carViewModel.checkLocation();
                // Lap timing needs a gate in the native lap tracker; without one, the speed still
                // reaches the interval and run trackers further down.
                if (Native.INSTANCE.lapHasGate(carViewModel.lapHandle)) {
                    double latitude = gpsSensor.ubxValue(6);
                    double longitude = gpsSensor.ubxValue(7);
                    // When latitude or longitude is NaN, the reading skips lap ingest completely
                    // and leaves lastTimeOfWeek unchanged.
                    if (!Double.isNaN(latitude) && !Double.isNaN(longitude)) {
                        double timeOfWeek = gpsSensor.ubxValue(8);
                        double seconds;
                        // With no GNSS time of week, the wall clock in seconds is used. Otherwise
                        // lapSeconds combines the current value with the previous one (NaN on the
                        // first reading), and the current value is saved for the next call.
                        if (Double.isNaN(timeOfWeek)) {
                            seconds = (double)System.currentTimeMillis() / 1000.0;
                        } else {
                            Double previous = carViewModel.lastTimeOfWeek;
                            seconds = Native.INSTANCE.lapSeconds(timeOfWeek, previous != null ? previous.doubleValue() : Double.NaN);
                            carViewModel.lastTimeOfWeek = timeOfWeek;
                        }
                        carViewModel.checkLocation();
                        // Each true result from lapIngest raises the lap count by exactly one.
                        if (Native.INSTANCE.lapIngest(carViewModel.lapHandle, latitude, longitude, gpsSensor.ubxValue(0), seconds)) {
                            lapCount.setValue(((Number)lapCount.getValue()).intValue() + 1);
                        }
                    }
                }
                carViewModel.switchRun(0);
                // Each ingest stamps the reading with its own wall-clock time in seconds. The run state
                // is read only after runIngest, so it reflects this reading. The change count
                // rises on every reading.
                Native.INSTANCE.intervalsIngest(carViewModel.intervalsHandle, speed, (double)System.currentTimeMillis() / 1000.0);
                Native.INSTANCE.runIngest(carViewModel.runHandle, speed, (double)System.currentTimeMillis() / 1000.0);
                carViewModel.setRunState(Native.INSTANCE.runState(carViewModel.runHandle));
                carViewModel.setChangeCount(carViewModel.getChangeCount() + 1);
                return Unit.INSTANCE;
            }
            case 6: {
                CarViewModel carViewModel = this.viewModel;
                double speed = (Double)argument;
                // While the meter has enough samples and is notifying, this speed is ignored and
                // the switch breaks to the final return. Otherwise the speed goes through the same
                // interval and run steps as the branch above, without lap timing.
                if (carViewModel.meter.hasEnoughSamples() && carViewModel.meter.getNotifying()) break;
                carViewModel.switchRun(0);
                Native.INSTANCE.intervalsIngest(carViewModel.intervalsHandle, speed, (double)System.currentTimeMillis() / 1000.0);
                Native.INSTANCE.runIngest(carViewModel.runHandle, speed, (double)System.currentTimeMillis() / 1000.0);
                carViewModel.setRunState(Native.INSTANCE.runState(carViewModel.runHandle));
                carViewModel.setChangeCount(carViewModel.getChangeCount() + 1);
                return Unit.INSTANCE;
            }
            case 7: {
                Intrinsics.checkNotNullParameter((String)argument, "it");
                // The non-null check runs before logging here; the branch for kind 9 logs the same
                // way but has no check.
                this.viewModel.log((String)argument);
                return Unit.INSTANCE;
            }
            case 8: {
                Intrinsics.checkNotNullParameter((String)argument, "it");
                // This bypasses the view model's log method and appends straight to the logger,
                // with a "BLE " prefix.
                this.viewModel.logger.appendLog("BLE " + (String)argument);
                return Unit.INSTANCE;
            }
            case 9: {
                this.viewModel.log((String)argument);
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter((u0.e0_2)argument, "$this$DisposableEffect");
                FusionTracker fusionTracker = this.viewModel.fusion;
                // Fusion starts for any preference value other than exactly "0", and only if the
                // tracker is not already active, so repeated effects do not start it twice.
                if (!Intrinsics.areEqual(Native.INSTANCE.prefString("performance.phoneSensors"), "0") && !fusionTracker.isActive()) {
                    fusionTracker.start();
                }
                // The effect's disposal is handed to a DisposableResult of kind 9 that holds the
                // view model.
                return new DisposableResult(9, this.viewModel);
            }
        }
        // Only the break in case 6 reaches this line.
        return Unit.INSTANCE;
    }
}
