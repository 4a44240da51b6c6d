/*
 * Runs one of four meter-related actions on invoke, picked by the kind fixed at construction:
 * sharing the exported log, enabling the radar and connecting, searching for a meter, or toggling
 * the meter connection. Each branch reads or changes state on the shared CarViewModel. The
 * connecting branches hand the held Context to the view model's connect method.
 */
package app.dashboard;

import android.content.Context;

import com.fenmelix.rpmlive.Native;




import references.ProbeConfig;

import runtime.SnapshotState;

import app.dialog.DialogContent;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

/**
 * Meter actions by {@code kind}: 0 shares the log, 1 starts the radar, 2 searches for a meter,
 * any other value toggles the meter connection.
 */
public final class MeterAction implements Function0 {

    public final int kind;

    public final Context context;

    public final CarViewModel viewModel;

    /**
     * This two-argument constructor fixes kind at 0, so invoke on such an instance always shares
     * the log.
     */
    public MeterAction(Context context, CarViewModel viewModel) {
        this.kind = 0;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Context context = this.context;
                CarViewModel viewModel = this.viewModel;
                try {
                    DialogContent.shareFile(context, viewModel.exportLogFile(), "text/plain", "RPM Live log", "Send the log");
                } catch (Throwable th) {
                    // A failure while exporting or sharing is caught here, so invoke still returns
                    // Unit.
                    ResultUtils.failure(th);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CarViewModel viewModel = this.viewModel;
                RadarGattManager radar = viewModel.radar;
                // Wraps the view model's noteFromRadar(String) method as the radar's note handler,
                // and installs it before the radar event below is handled.
                ProbeConfig noteFromRadar = new ProbeConfig(1, viewModel, CarViewModel.class, "noteFromRadar", "noteFromRadar(Ljava/lang/String;)V", 0, 0, 4);
                radar.getClass();
                radar.noteHandler = noteFromRadar;
                radar.wantedState.setValue(Boolean.TRUE);
                Native nativeLib = Native.INSTANCE;
                // Persists the radar wish as the preference value "1", alongside setting
                // wantedState in memory.
                nativeLib.setPrefString("radar.wanted", "1");
                radar.handleEvent(nativeLib.radarEvent(radar.handle, 0, null));
                viewModel.connect(this.context);
                return Unit.INSTANCE;
            }
            case 2: {
                CarViewModel viewModel = this.viewModel;
                SnapshotState searching = viewModel.meterSearching;
                // A search already in progress makes this a no-op. Otherwise an existing
                // connection only logs and leaves meterSearching false.
                if (!((Boolean) searching.getValue())) {
                    Context context = this.context;
                    Intrinsics.checkNotNullParameter(context, "context");
                    if (viewModel.meter.getConnected()) {
                        viewModel.log("meter already connected");
                    } else {
                        searching.setValue(Boolean.TRUE);
                        viewModel.log("looking for a meter");
                        viewModel.connect(context);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                CarViewModel viewModel = this.viewModel;
                // Toggles: disconnects when connected, otherwise connects using the held Context.
                if (viewModel.meter.getConnected()) {
                    viewModel.meter.disconnect();
                } else {
                    viewModel.connect(this.context);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public MeterAction(CarViewModel viewModel, Context context, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.context = context;
    }
}
