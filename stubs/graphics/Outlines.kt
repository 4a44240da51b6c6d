// Adapter: graphics.Outline = androidx.compose.ui.graphics.Outline (holding the real one),
// graphics.PathOutline = Outline.Generic, graphics.PathWrapper = androidx.compose.ui.graphics.Path (internalPath = its
// android.graphics.Path, lineTo), graphics.AndroidPath = the same path (a = internalPath, c = lineTo), made by
// graphics.PathFactory (a, create = Path()).
package graphics

import androidx.compose.ui.graphics.asAndroidPath

open class Outline(@JvmField val real: androidx.compose.ui.graphics.Outline)

class PathOutline(path: PathWrapper) : Outline(androidx.compose.ui.graphics.Outline.Generic(path.real))

open class PathWrapper(@JvmField val real: androidx.compose.ui.graphics.Path) {
    @JvmField val internalPath: android.graphics.Path = real.asAndroidPath()
    fun lineTo(x: Float, y: Float) = real.lineTo(x, y)
}

class AndroidPath(real: androidx.compose.ui.graphics.Path) : PathWrapper(real) {
    @JvmField val a: android.graphics.Path = internalPath
    fun c(x: Float, y: Float) = real.lineTo(x, y)
}

object PathFactory {
    @JvmStatic fun a() = AndroidPath(androidx.compose.ui.graphics.Path())
    @JvmStatic fun create() = a()
}
