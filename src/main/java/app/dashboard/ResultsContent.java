/*
 * Lays out one text button per state name, in list order. Each button's click is a ValueSetter of
 * kind 1 bound to its own state and to selectedState.
 */
package app.dashboard;

import java.util.List;

import widgets.TextButtons;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The track browser's list of states (a FlowRow body): tapping a state shows its tracks. */
public final class ResultsContent implements Function3 {
    public final List states;
    public final Palette palette;
    public final u0.v0_2 selectedState;
    public final u0.v0_2 selectedTrack;

    public ResultsContent(List states, Palette palette, u0.v0_2 selectedState, u0.v0_2 selectedTrack) {
        this.states = states;
        this.palette = palette;
        this.selectedState = selectedState;
        this.selectedTrack = selectedTrack;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        u0.o_2 composer = (u0.o_2) composerArg;
        // When the changed flags masked with 17 equal 16 and composer.y() returns true, it calls
        // O() and returns without drawing any buttons.
        if ((((Number) changedArg).intValue() & 17) == 16 && composer.y()) {
            composer.O();
            return Unit.INSTANCE;
        }
        for (Object state : states) {
            // Each element is cast to String, so the list must hold only strings; 64 and 12 go in
            // as the trailing flags.
            TextButtons.drawTextButton((String) state, palette, null, false, new ValueSetter(state, selectedState, 1), composer, 64, 12);
        }
        return Unit.INSTANCE;
    }
}
