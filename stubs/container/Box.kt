// Adapter: container.Box.render is Glance's Box (androidx.glance.layout.Box) with the code's modifier and
// content; the int leaves the content alignment at its default (TopStart).
package container

object Box {
    @JvmStatic
    fun render(modifier: widget.WidgetModifier?, @Suppress("UNUSED_PARAMETER") defaults: Int, content: Any?, composer: Any?,
               @Suppress("UNUSED_PARAMETER") changed: Int) = uiadapt.glanceBox(modifier?.real, content, composer)
}
