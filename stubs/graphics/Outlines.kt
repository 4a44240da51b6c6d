// Adapter: graphics.Outline = androidx.compose.ui.graphics.Outline (holding the real one),
// graphics.PathOutline = Outline.Generic, graphics.PathWrapper = androidx.compose.ui.graphics.Path
// (internalPath = its android.graphics.Path, lineTo).
package graphics

import androidx.compose.ui.graphics.asAndroidPath

open class Outline(@JvmField val real: androidx.compose.ui.graphics.Outline)

class PathOutline(path: PathWrapper) : Outline(androidx.compose.ui.graphics.Outline.Generic(path.real))

class PathWrapper(@JvmField val real: androidx.compose.ui.graphics.Path) {
    @JvmField val internalPath: android.graphics.Path = real.asAndroidPath()
    fun lineTo(x: Float, y: Float) = real.lineTo(x, y)
}
