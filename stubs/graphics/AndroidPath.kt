// Adapter: graphics.AndroidPath = compose ui-graphics' AndroidPath (final, so wrapped): a = its
// android.graphics.Path (internalPath), c = lineTo.
package graphics

import androidx.compose.ui.graphics.asAndroidPath

class AndroidPath(@JvmField val real: androidx.compose.ui.graphics.Path) {
    @JvmField val a: android.graphics.Path = real.asAndroidPath()
    fun c(x: Float, y: Float) = real.lineTo(x, y)
}
