/*
 * No-argument action that reads its three untyped slots according to mode. Mode 0 stores the first
 * two values, as strings, into the third as a Pair. Any other mode shares the file in the second
 * slot as text/csv, using the context in the first slot and a subject built from the recorded
 * event's kind in the third.
 */
package app.dashboard;

import android.content.Context;

import java.io.File;

import core.Pair;
import runtime.MutableState;
import app.dialog.DialogContent;
import util.StringHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecordingSendAction implements Function0 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    public RecordingSendAction(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            // The casts are the contract: for mode 0 the slots must hold String, String and
            // MutableState, and for other modes Context, File and RecordedEvent, or invoke throws
            // ClassCastException.
            case 0:
                ((MutableState) this.third).setValue(new Pair((String) this.first, (String) this.second));
                return Unit.INSTANCE;
            default:
                DialogContent.shareFile((Context) this.first, (File) this.second, "text/csv",
                        StringHelpers.concat("RPM Live: ", ((RecordedEvent) this.third).kind), "Send this recording");
                return Unit.INSTANCE;
        }
    }
}
