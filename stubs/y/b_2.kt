// Adapter: y.b_2 is androidx.compose.animation.core.Animatable, wrapping the real one.
package y

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector

class b_2(@JvmField val real: Animatable<Any?, AnimationVector>)
