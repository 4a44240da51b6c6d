// Adapter: r0.x0_2 (kind 2) is the slider's onTap for detectTapGestures (material3's sliderTapModifier:
// dispatchRawDelta(0), then the gesture-end action).
package r0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class x0_2 implements Function1<Object, Object> {
    private final f1_2 state;

    public x0_2(f1_2 state, int kind) {
        this.state = state;
    }

    @Override
    public Object invoke(Object offset) {
        state.tap();
        return Unit.INSTANCE;
    }
}
