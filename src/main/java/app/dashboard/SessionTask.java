/*
 * Relies on the two MutableState fields meaning different things depending on kind. For kind 0
 * they receive the two values computed from the view model after a discard. For other kinds
 * primaryState holds the open Writer (possibly null) and secondaryState the log start time in
 * milliseconds. The board refresh only happens when the native discard reports success, but both
 * states are reset either way. Marking writes one line to the log when a writer exists, and it
 * always logs the label on the view model, even if the write failed.
 */
package app.dashboard;

import com.fenmelix.rpmlive.Native;

import runtime.MutableState;
import runtime.State;

import java.io.Writer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

/**
 * Function0 picked by kind. 0 discards a board channel and refreshes both states; any other value
 * writes a mark to the open log and logs the label.
 */
public final class SessionTask implements Function0 {
    public final int kind;
    public final CarViewModel viewModel;
    public final String label;
    /**
     * Receives a value for kind 0, and for other kinds is read as a Writer.
     */
    public final MutableState primaryState;
    /**
     * Receives a value for kind 0, and for other kinds is read as a Number of start milliseconds.
     */
    public final MutableState secondaryState;

    public SessionTask(CarViewModel viewModel, String label, MutableState primaryState, MutableState secondaryState, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.label = label;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    CarViewModel viewModel = this.viewModel;
                    viewModel.getClass();
                    String channel = this.label;
                    Intrinsics.checkNotNullParameter(channel, "channel");
                    // reloadBoard runs only when boardDiscard returns true.
                    if (Native.INSTANCE.boardDiscard(viewModel.boardHandle, channel)) {
                        viewModel.reloadBoard();
                    }
                    // Both states are updated even when nothing was discarded.
                    this.primaryState.setValue(androidx.glance.appwidget.protobuf.b1_2.s(viewModel));
                    this.secondaryState.setValue(androidx.glance.appwidget.protobuf.b1_2.t(viewModel));
                    break;
                }
            default:
                {
                    String label = this.label;
                    State writerState = this.primaryState;
                    State startState = this.secondaryState;
                    try {
                        Writer writer = (Writer) writerState.getValue();
                        if (writer != null) {
                            // With a start of 1000 and a current time of 4500, the line written is
                            // "# MARK 3500 " followed by the label and a newline.
                            writer.write("# MARK " + (System.currentTimeMillis() - ((Number) startState.getValue()).longValue())
                                    + " " + label + "\n");
                        }
                    } catch (Throwable e) {
                        // The failure is wrapped and discarded, so a write error skips the mark
                        // line but not the view-model log below.
                        LapUtilsKt.toFailureResult(e);
                    }
                    this.viewModel.log("SSM2 mark: " + label);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
