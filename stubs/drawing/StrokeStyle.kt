// Adapter: drawing.StrokeStyle = androidx.compose.ui.graphics.drawscope.Stroke, the same object as drawscope.Stroke.
package drawing

class StrokeStyle(width: Float, cap: Int, mask: Int) : drawscope.Stroke(width, cap, mask)
