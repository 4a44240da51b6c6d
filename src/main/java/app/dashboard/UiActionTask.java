/*
 * Runs one of nine UI actions chosen by kind, with first, second and third holding that action's
 * inputs. Kinds 0, 1 and 6 change the board or files through CarViewModel, then refresh the board
 * or bump a revision or change count. Kinds 2, 4 and the default reset or flip state holders. Kind
 * 3 writes and shares a capture file, 5 shares an existing recording, and 7 forgets a garage car.
 */
package app.dashboard;

import android.content.Context;

import app.ui.CardComponentsKt;

import com.fenmelix.rpmlive.Native;

import app.dialog.DialogContent;
import app.glance.appwidget.HashUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UiActionTask implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public UiActionTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CarViewModel viewModel = (CarViewModel) this.first;
                DashboardTile tile = (DashboardTile) this.second;
                Function1 onBenched = (Function1) this.third;
                int tileIndex = tile.index;
                viewModel.getClass();
                Native.INSTANCE.boardBench(viewModel.boardHandle, tileIndex);
                // refreshBoard runs after the native bench so it reads the updated board;
                // onBenched is then called with -1.
                viewModel.refreshBoard();
                onBenched.invoke(-1);
                break;
            case 1:
                CarViewModel tintModel = (CarViewModel) this.first;
                DashboardTile tintTile = (DashboardTile) this.second;
                ColorRange colorRange = (ColorRange) this.third;
                int tintIndex = tintTile.index;
                // The tint sent is the range's startLabel, and a null label is rejected before the
                // native call.
                String tint = colorRange.startLabel;
                tintModel.getClass();
                Intrinsics.checkNotNullParameter(tint, "tint");
                Native.INSTANCE.tileSetTint(tintModel.boardHandle, tintIndex, tint);
                // The revision is bumped without checking the native result, unlike the tile
                // resize action, which bumps only on true.
                tintModel.setBoardRevision(tintModel.getBoardRevision() + 1);
                break;
            case 2:
                e1.y_2 firstValues = (e1.y_2) this.first;
                e1.y_2 secondValues = (e1.y_2) this.second;
                u0.v0_2 counter = (u0.v0_2) this.third;
                // Both lists are cleared and the counter is set to 0 together.
                firstValues.clear();
                secondValues.clear();
                counter.setValue(0);
                break;
            case 3:
                CarViewModel captureModel = (CarViewModel) this.first;
                List lines = (List) this.second;
                Context context = (Context) this.third;
                // Locale.US keeps the digits the same on every device, and the time uses hyphens,
                // so the name contains no colons.
                File captureFile = captureModel.fileIn("can-" + new SimpleDateFormat("yyyy-MM-dd'T'HH-mm-ss", Locale.US).format(new Date()) + ".txt");
                try {
                    String text;
                    // The join runs while holding the list's monitor, so code that synchronizes on
                    // the same list cannot change it mid-join. A limit of -1 means no truncation,
                    // so the "..." marker never appears.
                    synchronized (lines) {
                        text = CollectionsKt.joinToString(lines, "\n", "", "", -1, "...", null);
                    }
                    DialogContent.writeText(captureFile, text);
                    DialogContent.shareFile(context, captureFile, "text/plain", "RPM Live CAN capture", "Send the capture");
                } catch (Throwable th) {
                    LapUtilsKt.toFailureResult(th);
                }
                break;
            case 4:
                List shortlist = (List) this.first;
                u0.v0_2 watching = (u0.v0_2) this.second;
                u0.v0_2 shortlistState = (u0.v0_2) this.third;
                // Turning watching on first stores the shortlist, so it is in place when watching
                // becomes true; turning it off leaves the stored shortlist unchanged.
                if (CardComponentsKt.getBooleanState(watching)) {
                    watching.setValue(Boolean.FALSE);
                } else {
                    shortlistState.setValue(shortlist);
                    watching.setValue(Boolean.TRUE);
                }
                break;
            case 5:
                File file = (File) this.first;
                Context shareContext = (Context) this.second;
                String recordingName = (String) this.third;
                // A missing file is skipped silently.
                if (file.exists()) {
                    DialogContent.shareFile(shareContext, file, "text/csv", HashUtils.concat("RPM Live recording ", recordingName), "Send this recording");
                    break;
                }
                break;
            case 6:
                CarViewModel deleteModel = (CarViewModel) this.first;
                String fileName = (String) this.second;
                u0.v0_2 deleting = (u0.v0_2) this.third;
                deleteModel.getClass();
                Intrinsics.checkNotNullParameter(fileName, "name");
                // Only a successful delete is logged, but the change count is bumped and deleting
                // is cleared either way.
                if (deleteModel.fileIn(fileName).delete()) {
                    deleteModel.log("deleted ".concat(fileName));
                }
                deleteModel.setChangeCount(deleteModel.getChangeCount() + 1);
                deleting.setValue(null);
                break;
            case 7:
                CarViewModel garageModel = (CarViewModel) this.first;
                GarageCar garageCar = (GarageCar) this.second;
                u0.v0_2 forgetting = (u0.v0_2) this.third;
                // Passes 0 and the car's id to garageAction, then clears the forgetting flag.
                garageModel.garageAction(0, garageCar.id);
                forgetting.setValue(Boolean.FALSE);
                break;
            default:
                String value = (String) this.first;
                u0.v0_2 valueState = (u0.v0_2) this.second;
                u0.v0_2 clearedState = (u0.v0_2) this.third;
                // Stores the value first, then sets the other state to null.
                valueState.setValue(value);
                clearedState.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
