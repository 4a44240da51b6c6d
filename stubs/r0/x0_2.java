// Adapter: r0.x0_2 (kind 2) is the slider's onTap for detectTapGestures (the library's SliderKt
// sliderTapModifier lambda: dispatchRawDelta(0), then the gesture-end action), made from the library's class.
package r0;

public final class x0_2 {
    public final Object real;

    public x0_2(f1_2 state, int kind) {
        this.real = f1_2.lambda("SliderKt$sliderTapModifier$1$2", state.real);
    }
}
