// Adapter: graphics.PathFactory = compose ui-graphics' Path() factory: create gives the PathWrapper name for
// the new path, a the AndroidPath name.
package graphics

object PathFactory {
    @JvmStatic fun create() = PathWrapper(androidx.compose.ui.graphics.Path())
    @JvmStatic fun a() = AndroidPath(androidx.compose.ui.graphics.Path())
}
