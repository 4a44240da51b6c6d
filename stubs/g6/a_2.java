// Adapter: g6.a_2 holds R8's outlines of androidx.compose.runtime.MutableState.setValue: f(state, flag) sets a
// Boolean, h(value, state) an Integer.
package g6;

public final class a_2 {
    public static void f(u0.v0_2 state, boolean value) {
        state.setValue(value);
    }

    public static void h(Integer value, u0.v0_2 state) {
        state.setValue(value);
    }
}
