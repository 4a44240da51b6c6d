// Adapter: r0.c1_2 is the slider's onPress for detectTapGestures (the library's SliderKt sliderTapModifier
// lambda: the state's onPress at the position), made from the library's own class.
package r0;

public final class c1_2 {
    public final Object real;

    public c1_2(f1_2 state, kotlin.coroutines.Continuation<?> completion) {
        this.real = f1_2.lambda("SliderKt$sliderTapModifier$1$1", state.real, completion);
    }
}
