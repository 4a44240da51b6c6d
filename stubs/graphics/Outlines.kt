// Adapter: graphics.Outline = androidx.compose.ui.graphics.Outline (holding the real one),
// graphics.PathOutline = Outline.Generic, graphics.PathWrapper = androidx.compose.ui.graphics.Path.
package graphics

open class Outline(@JvmField val real: androidx.compose.ui.graphics.Outline)

class PathOutline(path: PathWrapper) : Outline(androidx.compose.ui.graphics.Outline.Generic(path.real))

class PathWrapper(@JvmField val real: androidx.compose.ui.graphics.Path)
