// Adapter: container.Box.render = Glance's Box(modifier, content) (androidx.glance.layout.BoxKt); the int is the
// default-argument mask (bit 0: the content alignment, left at Glance's TopStart).
package container;

public final class Box {
    public static void render(widget.WidgetModifier modifier, int defaults, Object content, Object composer, int changed) {
        androidx.glance.layout.BoxKt.Box(modifier.real, androidx.glance.layout.Alignment.Companion.getTopStart(),
                uiadapt.ComposablesKt.content2(content), u0.o_2.real(composer), changed, 0);
    }
}
