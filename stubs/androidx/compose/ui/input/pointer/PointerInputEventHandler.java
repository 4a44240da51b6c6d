// Adapter: PointerInputEventHandler (the pointerInput block as a class, Compose 1.8) over Compose 1.7's
// suspend PointerInputScope.() -> Unit, which it is; the real scope is handed to the code as x1.c0_2.
package androidx.compose.ui.input.pointer;

public interface PointerInputEventHandler extends kotlin.jvm.functions.Function2<PointerInputScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    default Object invoke(x1.u_2 scope, v5.c_2 continuation) { return invoke((pointer.PointerInputScope) scope, (continuations.Continuation) continuation); }

    default Object invoke(pointer.PointerInputScope scope, continuations.Continuation continuation) { return invoke((x1.u_2) scope, v5.c_2.of(continuation)); }

    @Override
    default Object invoke(PointerInputScope scope, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) { return invoke((x1.u_2) x1.c0_2.of(scope), v5.c_2.of(continuation)); }
}
