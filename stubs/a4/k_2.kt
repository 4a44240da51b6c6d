// Adapter: a4.k_2 is the block animateValueAsState launches for each new target (the library's
// AnimateAsStateKt animateValueAsState$3$1): animate the Animatable (y.b_2) to the target with the current
// spec, then tell the listener the value; the two states hold the spec and the listener.
package a4

import androidx.compose.animation.core.AnimationSpec
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
class k_2(
    private val target: Any?,
    private val animatable: y.b_2,
    private val spec: u0.v0_2<*>,
    private val listener: u0.v0_2<*>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val real = animatable.real
        if (target != real.targetValue) {
            real.animateTo(target, spec.value as AnimationSpec<Any?>)
            (listener.value as ((Any?) -> Unit)?)?.invoke(real.value)
        }
    }
}
