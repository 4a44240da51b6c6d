// Adapter: y.e0_2 is androidx.compose.animation.core.MutatePriority (internal to Kotlin): the same constants
// in the same order; real() is the library's.
package y;

import androidx.compose.animation.core.MutatePriority;

public enum e0_2 {
    Default, UserInput, PreventUserInput;

    public MutatePriority real() {
        return MutatePriority.values()[ordinal()];
    }
}
