// Adapter: b0.s2_2 is detectTapGestures' block for one gesture (awaitEachGesture's block: first down, press,
// long press, tap, double tap), which is the library's own lambda class; it is private to the library's
// file, so it is made here through reflection with the same arguments (the caller's scope, onPress,
// onLongPress, onDoubleTap, onTap, the press scope).
package b0;

import java.lang.reflect.Constructor;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class s2_2 {
    public final Object real;

    public s2_2(CoroutineScope scope, Function3 onPress, Function1 onLongPress, Function1 onDoubleTap, Function1 onTap,
            n1_2 pressScope, Continuation<?> completion) {
        try {
            Constructor<?> c = Class.forName("androidx.compose.foundation.gestures.TapGestureDetectorKt$detectTapGestures$2$1")
                    .getDeclaredConstructors()[0];
            c.setAccessible(true);
            real = c.newInstance(scope, onPress, onLongPress, onDoubleTap, onTap, pressScope.real, completion);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
