/*
 * Serves as one single-argument callback with two behaviours, chosen by which constructor built
 * it. The list constructor sets kind 0: invoke then takes the scope it is given and hands it the
 * file count, a content-type lambda and a FileEntryCard composable built from the files, model,
 * palette and context. The state constructor sets kind 1: invoke then takes a picked Uri and reads
 * its text as UTF-8. It passes that text to Native.importDragy and, on success, switches the model
 * to the new run. It writes a message and a list of lines into its two states.
 */
package app.dashboard;

import android.content.Context;
import android.net.Uri;

import com.fenmelix.rpmlive.Native;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;

public final class ImportFileCallback implements Function1 {
    /**
     * Only 0 selects the file-list path; any other value falls to the default import path.
     */
    public final int kind;
    public final CarViewModel model;
    public final Context context;
    /**
     * Typed as Object because its content depends on kind: the file List for kind 0, the message
     * state for kind 1.
     */
    public final Object source;
    /**
     * Holds the Palette for kind 0 and the lines state for kind 1.
     */
    public final Object target;

    public ImportFileCallback(CarViewModel model, Context context, u0.v0_2 source, u0.v0_2 target) {
        this.kind = 1;
        this.model = model;
        this.context = context;
        this.source = source;
        this.target = target;
    }

    public ImportFileCallback(List files, CarViewModel model, Palette palette, Context context) {
        this.kind = 0;
        this.source = files;
        this.model = model;
        this.target = palette;
        this.context = context;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                Palette palette = (Palette) this.target;
                g0.h_2 lazyListScope = (g0.h_2) argument;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                Object files = this.source;
                int size = ((List) files).size();
                g0.f_2 contentTypeLambda = new g0.f_2(1, files);
                c1.d_2 composableLambda = new c1.d_2(-632812321, true, new FileEntryCard((List) files, this.model, palette, this.context));

                lazyListScope.b(size, null, contentTypeLambda, composableLambda);
                return Unit.INSTANCE;
            default:
                u0.v0_2 messageState = (u0.v0_2) this.source;
                u0.v0_2 linesState = (u0.v0_2) this.target;
                Uri uri = (Uri) argument;
                // A null Uri leaves both states untouched and only returns Unit.
                if (uri != null) {
                    Context context = this.context;
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Read the whole file as text; any failure becomes a failure result.
                    Object readResult = null;
                    try {
                        InputStream inputStream = context.getContentResolver().openInputStream(uri);
                        // If openInputStream returns null, readResult stays null, so text ends up
                        // null and the "could not be read" message is shown.
                        if (inputStream != null) {
                            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, Charsets.UTF_8);
                            BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                            try {
                                readResult = TextStreamsKt.readText(bufferedReader);
                            } catch (Throwable readError) {
                                u.a_2.d0(bufferedReader, readError);
                                // Rethrown after the d0 call so the outer catch turns it into a
                                // failure value instead of escaping invoke.
                                throw readError;
                            }
                            bufferedReader.close();
                        }
                    } catch (Throwable error) {
                        readResult = LapUtilsKt.toFailureResult(error);
                    }
                    // An r5.j_2 result yields null text, the same as a null stream.
                    String text = readResult instanceof r5.j_2 ? null : (String) readResult;
                    Object emptyLines = CollectionsKt.emptyList();
                    // first: lines to show, second: error message
                    r5.h_2 result;
                    if (text == null) {
                        result = new r5.h_2(emptyLines, "That file could not be read.");
                    } else {
                        String[] messageOut = new String[1];
                        Native nativeLib = Native.INSTANCE;
                        // A negative return is treated as rejection; messageOut[0] may carry text
                        // in either case, and null is normalised to "".
                        int runId = nativeLib.importDragy(text, messageOut);
                        String message = messageOut[0];
                        if (message == null) {
                            message = "";
                        }
                        // On rejection the lines are always empty, and the native message is
                        // preferred over the generic text when it is non-empty.
                        if (runId < 0) {
                            if (message.length() != 0) {
                                result = new r5.h_2(emptyLines, message);
                            } else {
                                result = new r5.h_2(emptyLines, "That file is not a run this app understands.");
                            }
                        } else {
                            // The run is switched before runState is read for the same id, and
                            // changeCount is incremented by one on each successful import.
                            this.model.switchRun(runId);
                            this.model.setRunState(nativeLib.runState(runId));
                            CarViewModel model = this.model;
                            model.setChangeCount(model.getChangeCount() + 1);
                            // On success the message becomes the lines: "a\n\nb\n" splits to "a",
                            // "", "b", "", and dropping empties leaves ["a", "b"]; the message
                            // slot is null.
                            Iterable messageLines = StringsKt.split(message, new String[]{"\n"}, false, 0);
                            ArrayList nonEmpty = new ArrayList();
                            for (Object line : messageLines) {
                                if (((String) line).length() > 0) {
                                    nonEmpty.add(line);
                                }
                            }
                            result = new r5.h_2(nonEmpty, null);
                        }
                    }
                    // The message is written before the lines; after a successful import it is set
                    // to null.
                    messageState.setValue((String) result.g);
                    linesState.setValue((List) result.f);
                }
                return Unit.INSTANCE;
        }
    }
}
