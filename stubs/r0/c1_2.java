// Adapter: r0.c1_2 is the slider's onPress for detectTapGestures (material3's sliderTapModifier: the state's
// onPress at the position); b0.v2_2 hands it the position as an m1.Offset box. It never suspends.
package r0;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class c1_2 implements Function3<Object, Object, Object, Object> {
    private final f1_2 state;

    public c1_2(f1_2 state, kotlin.coroutines.Continuation<?> completion) {
        this.state = state;
    }

    @Override
    public Object invoke(Object pressScope, Object offset, Object continuation) {
        state.press(((m1.b_2) offset).a);
        return Unit.INSTANCE;
    }
}
