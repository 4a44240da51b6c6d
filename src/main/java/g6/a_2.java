package g6;

/** State writers shared by the tap and reset callbacks: f stores a flag, h stores an index. */
public final class a_2 {
    public static void f(u0.v0_2 state, boolean value) {
        state.setValue(value);
    }

    public static void h(int value, u0.v0_2 state) {
        state.setValue(value);
    }
}
