// Adapter: the Compose runtime's Updater.set under the code's name; see u0.c_2.t.
package runtime;

public final class ComposeUiSetter {
    public static void set(Object setter, Object value, Object composer) { u0.c_2.t(setter, value, composer); }
}
