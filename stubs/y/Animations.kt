// Adapter: the animation names of TypedHolder.delayedStartJob: y.j_2 is a Float Animatable (real, wrapped);
// y.c_2.d(animatable, target, spec, block) is its suspend animateTo(target, spec, block = block), and
// y.c_2.i(kind, threshold) the spring spec with that visibility threshold (spring(visibilityThreshold =
// threshold)); y.s0_2.h is the per-frame block, which does nothing more.
package y

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

class j_2(@JvmField val real: Animatable<Float, AnimationVector1D>)

object c_2 {
    @JvmStatic suspend fun d(animatable: j_2, target: Float, spec: AnimationSpec<Float>, block: Animatable<Float, AnimationVector1D>.() -> Unit) =
        animatable.real.animateTo(target, spec, block = block)

    @JvmStatic fun i(@Suppress("UNUSED_PARAMETER") kind: Int, threshold: Float): AnimationSpec<Float> = spring(visibilityThreshold = threshold)
}

object s0_2 {
    @JvmField val h: Animatable<Float, AnimationVector1D>.() -> Unit = {}
}
