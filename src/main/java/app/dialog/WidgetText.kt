// DialogContent's widget text: Glance's Text with the code's style (glancetext.TextStyle, also styling.TextStyling).
@file:JvmName("DialogContent")
@file:JvmMultifileClass

package app.dialog

fun text(text: String, modifier: widget.WidgetModifier?, style: glancetext.TextStyle?, maxLines: Int, composer: Any?, changed: Int) =
    uiadapt.glanceText(text, modifier?.real, style?.real, maxLines, composer)
