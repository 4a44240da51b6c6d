/*
 * Zero-argument callback that hands its file to DialogContent.shareFile as text/plain, with a
 * subject and a prompt chosen by variant.
 */
package app.dashboard;

import android.content.Context;

import app.dialog.DialogContent;
import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shares a recorded log file as plain text.
 */
public final class ShareFileAction implements Function0 {
    public final int variant;
    public final Context context;
    public final File file;

    public ShareFileAction(Context context, File file, int variant) {
        this.variant = variant;
        this.context = context;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        // Variant 0 labels the file as a BLE capture. Any other value, negatives included, labels
        // it as an SSM2 watch log.
        switch (this.variant) {
            case 0:
                DialogContent.shareFile(this.context, this.file, "text/plain", "RPM Live BLE capture", "Send the capture");
                return Unit.INSTANCE;
            default:
                DialogContent.shareFile(this.context, this.file, "text/plain", "RPM Live SSM2 watch", "Send the watch log");
                return Unit.INSTANCE;
        }
    }

}
