// Adapter: MutableState value setters (the runtime's MutableState.setValue) under the code's names.
package state;

@SuppressWarnings("unchecked")
public final class StateHelpers {
    public static void setBoolean(runtime.MutableState state, boolean value) { state.setValue(value); }
    public static void setInt(int value, runtime.MutableState state) { state.setValue(value); }
}
