// Adapter: material3's SliderState under the code's names: r0.f1_2 wraps one (i = its isDragging state,
// n = its DragScope, m = its MutatorMutex, the library's own private objects); r0.c1_2 and r0.x0_2 (kind 2)
// are the slider's tap handlers from sliderTapModifier: onPress = state.onPress(offset), onTap =
// dispatchRawDelta(0) then the gesture-end action. The offsets come boxed (m1.b_2) from b0.v2_2.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package r0

import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.material3.SliderState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation

class f1_2(@JvmField val real: SliderState) {
    private fun field(name: String): Any? = SliderState::class.java.getDeclaredField(name).apply { isAccessible = true }.get(real)

    @Suppress("UNCHECKED_CAST")
    @JvmField val i = field("isDragging\$delegate") as MutableState<Boolean>
    @JvmField val n = field("dragScope") as DragScope
    @JvmField val m = field("scrollMutex") as MutatorMutex

    internal fun call(name: String, vararg args: Any?): Any? =
        SliderState::class.java.methods.first { it.name == name }.invoke(real, *args)
}

/** The suspend onPress as the Function3 (scope, offset, continuation) detectTapGestures is handed; it never suspends. */
class c1_2(private val state: f1_2, @Suppress("UNUSED_PARAMETER") completion: Any?) : Function3<PressGestureScope, Any, Continuation<Unit>, Any?> {
    override fun invoke(scope: PressGestureScope, offset: Any, continuation: Continuation<Unit>): Any? {
        state.call("onPress-k-4lQ0M\$material3_release", (offset as m1.b_2).a)
        return Unit
    }
}

class x0_2(private val state: f1_2, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Unit {
    override fun invoke(offset: Any?) {
        state.real.dispatchRawDelta(0f)
        (state.call("getGestureEndAction\$material3_release") as () -> Unit)()
    }
}
