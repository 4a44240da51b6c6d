// Adapter: graphics.AndroidPathEffect = androidx.compose.ui.graphics.AndroidPathEffect, holding the real one made
// from an android.graphics.PathEffect (toComposePathEffect).
package graphics

import androidx.compose.ui.graphics.toComposePathEffect

class AndroidPathEffect(effect: android.graphics.PathEffect) {
    @JvmField val real = effect.toComposePathEffect()
}
