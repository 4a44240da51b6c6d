// Adapter: e2.c3_2.a is androidx.compose.ui.platform's getAnimationScaleFlowFor(context) (the system
// animation scale as a StateFlow; private to the library's file, so reached through reflection).
package e2;

import android.content.Context;
import java.lang.reflect.Method;
import kotlinx.coroutines.flow.StateFlow;

public final class c3_2 {
    private c3_2() {
    }

    @SuppressWarnings("unchecked")
    public static StateFlow<Float> a(Context context) {
        try {
            Method m = Class.forName("androidx.compose.ui.platform.WindowRecomposer_androidKt")
                    .getDeclaredMethod("getAnimationScaleFlowFor", Context.class);
            m.setAccessible(true);
            return (StateFlow<Float>) m.invoke(null, context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
