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
import kotlin.jvm.internal.Intrinsics;

/**
 * One runnable action shared by several UI callbacks. kind picks the branch and fixes which types
 * first, second and third must have. Any kind above 7 runs the default branch.
 */
public final class UiActionTask implements d6.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public UiActionTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                CarViewModel diagnosticsViewModel = (CarViewModel) this.first;
                DashboardTile dashboardTile = (DashboardTile) this.second;
                d6.c_2 function1 = (d6.c_2) this.third;
                int i = dashboardTile.index;
                diagnosticsViewModel.getClass();
                Native.INSTANCE.boardBench(diagnosticsViewModel.boardHandle, i);
                // The board is refreshed before the callback receives -1, so the callback sees the
                // updated board.
                diagnosticsViewModel.refreshBoard();
                function1.f(-1);
                break;
            case 1:
                CarViewModel diagnosticsViewModel2 = (CarViewModel) this.first;
                DashboardTile dashboardTile2 = (DashboardTile) this.second;
                ColorRange colorRange = (ColorRange) this.third;
                int i2 = dashboardTile2.index;
                String str = colorRange.startLabel;
                diagnosticsViewModel2.getClass();
                Intrinsics.checkNotNullParameter(str, "tint");
                Native.INSTANCE.tileSetTint(diagnosticsViewModel2.boardHandle, i2, str);
                // Bumping the revision lets observers of it pick up the new tint.
                diagnosticsViewModel2.setBoardRevision(diagnosticsViewModel2.getBoardRevision() + 1);
                break;
            case 2:
                e1.y_2 captureList = (e1.y_2) this.first;
                e1.y_2 captureList2 = (e1.y_2) this.second;
                u0.v0_2 mutableState = (u0.v0_2) this.third;
                captureList.clear();
                captureList2.clear();
                mutableState.setValue(0);
                break;
            case 3:
                CarViewModel diagnosticsViewModel3 = (CarViewModel) this.first;
                List list = (List) this.second;
                Context context = (Context) this.third;
                // Locale.US keeps the timestamp digits ASCII whatever the device locale. Hyphens
                // replace the colons that many file systems reject in names.
                File fileIn = diagnosticsViewModel3.fileIn("can-" + new SimpleDateFormat("yyyy-MM-dd'T'HH-mm-ss", Locale.US).format(new Date()) + ".txt");
                try {
                    String text;
                    // The list is joined under its own lock, so a writer synchronizing on the same
                    // list cannot change it mid-join.
                    synchronized (list) {
                        text = s5.j_2.L(list, "\n", null, null, null, 62);
                    }
                    DialogContent.writeText(fileIn, text);
                    DialogContent.shareFile(context, fileIn, "text/plain", "RPM Live CAN capture", "Send the capture");
                } catch (Throwable th) {
                    LapUtilsKt.toFailureResult(th);
                }
                break;
            case 4:
                List list2 = (List) this.first;
                u0.v0_2 mutableState2 = (u0.v0_2) this.second;
                u0.v0_2 mutableState3 = (u0.v0_2) this.third;
                // This is a toggle. Closing only clears the flag, while opening stores the list
                // before raising the flag.
                if (CardComponentsKt.getBooleanState(mutableState2)) {
                    mutableState2.setValue(Boolean.FALSE);
                } else {
                    mutableState3.setValue(list2);
                    mutableState2.setValue(Boolean.TRUE);
                }
                break;
            case 5:
                File file = (File) this.first;
                Context context2 = (Context) this.second;
                String str2 = (String) this.third;
                // Nothing is shared when the recording file no longer exists.
                if (file.exists()) {
                    DialogContent.shareFile(context2, file, "text/csv", HashUtils.concat("RPM Live recording ", str2), "Send this recording");
                    break;
                }
                break;
            case 6:
                CarViewModel diagnosticsViewModel4 = (CarViewModel) this.first;
                String str3 = (String) this.second;
                u0.v0_2 mutableState4 = (u0.v0_2) this.third;
                diagnosticsViewModel4.getClass();
                Intrinsics.checkNotNullParameter(str3, "name");
                // This is logged only when the delete succeeds, but the change count still rises,
                // so listings refresh either way.
                if (diagnosticsViewModel4.fileIn(str3).delete()) {
                    diagnosticsViewModel4.log("deleted ".concat(str3));
                }
                diagnosticsViewModel4.setChangeCount(diagnosticsViewModel4.getChangeCount() + 1);
                mutableState4.setValue(null);
                break;
            case 7:
                CarViewModel diagnosticsViewModel5 = (CarViewModel) this.first;
                GarageCar garageCar = (GarageCar) this.second;
                u0.v0_2 mutableState5 = (u0.v0_2) this.third;
                diagnosticsViewModel5.garageAction(0, garageCar.id);
                mutableState5.setValue(Boolean.FALSE);
                break;
            default:
                String str4 = (String) this.first;
                u0.v0_2 mutableState6 = (u0.v0_2) this.second;
                u0.v0_2 mutableState7 = (u0.v0_2) this.third;
                mutableState6.setValue(str4);
                mutableState7.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
