/*
 * Checks and applies knock-limit edits for one dashboard tile when invoked. The four limit strings
 * and the enabled flag from their state holders go to Native.limitsProblem. Its message is stored
 * in problem. Only an empty message lets the parsed limits reach Native.tileSetLimits, after which
 * the board is refreshed and onDone runs. A non-empty message leaves the tile as it was and does
 * not call onDone.
 */
package app.dashboard;

import com.fenmelix.rpmlive.Native;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;

public final class KnockLimitsUpdater implements Function0 {
    public final CarViewModel model;
    public final u0.v0_2 lowRpm;
    public final u0.v0_2 highRpm;
    public final u0.v0_2 lowLoad;
    public final u0.v0_2 highLoad;
    public final u0.v0_2 enabled;
    public final u0.v0_2 problem;
    public final Function0 onDone;
    public final int tileIndex;

    public KnockLimitsUpdater(CarViewModel model, int tileIndex, Function0 onDone, u0.v0_2 lowRpm, u0.v0_2 highRpm, u0.v0_2 lowLoad, u0.v0_2 highLoad, u0.v0_2 enabled, u0.v0_2 problem) {
        this.model = model;
        this.tileIndex = tileIndex;
        this.onDone = onDone;
        this.lowRpm = lowRpm;
        this.highRpm = highRpm;
        this.lowLoad = lowLoad;
        this.highLoad = highLoad;
        this.enabled = enabled;
        this.problem = problem;
    }

    @Override
    public final Object invoke() {
        Native nativeApi = Native.INSTANCE;
        // limitsProblem gets the raw strings, untrimmed, while the values applied below are
        // trimmed first.
        String problem = nativeApi.limitsProblem((String) this.lowRpm.getValue(), (String) this.highRpm.getValue(), (String) this.lowLoad.getValue(), (String) this.highLoad.getValue(), (Boolean) this.enabled.getValue());
        // A null result counts as no problem and is stored as an empty string.
        if (problem == null) {
            problem = "";
        }
        this.problem.setValue(problem);
        if (((String) this.problem.getValue()).length() <= 0) {
            // Blank or unparsable text falls back to 0 for low rpm, 100 for high rpm and NaN for
            // each load limit; e.g. " 3500 " trims and parses to 3500.0.
            Double lowRpmParsed = StringsKt.toDoubleOrNull(StringsKt.trim((String) this.lowRpm.getValue()).toString());
            double lowRpmLimit = lowRpmParsed != null ? lowRpmParsed.doubleValue() : 0.0d;
            Double highRpmParsed = StringsKt.toDoubleOrNull(StringsKt.trim((String) this.highRpm.getValue()).toString());
            double highRpmLimit = highRpmParsed != null ? highRpmParsed.doubleValue() : 100.0d;
            Double highLoadParsed = StringsKt.toDoubleOrNull(StringsKt.trim((String) this.highLoad.getValue()).toString());
            double highLoadLimit = highLoadParsed != null ? highLoadParsed.doubleValue() : Double.NaN;
            Double lowLoadParsed = StringsKt.toDoubleOrNull(StringsKt.trim((String) this.lowLoad.getValue()).toString());
            // tileSetLimits takes the high load limit before the low one. Keep this order when
            // either side changes.
            nativeApi.tileSetLimits(this.model.boardHandle, this.tileIndex, lowRpmLimit, highRpmLimit, highLoadLimit, lowLoadParsed != null ? lowLoadParsed.doubleValue() : Double.NaN, ((Boolean) this.enabled.getValue()).booleanValue());
            // refreshBoard runs before onDone is called.
            this.model.refreshBoard();
            this.onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
