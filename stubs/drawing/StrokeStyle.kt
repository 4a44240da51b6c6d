// Adapter: drawing.StrokeStyle = the Stroke draw style (as drawscope.Stroke): width, cap, $default mask.
package drawing

class StrokeStyle(width: Float, cap: Int, mask: Int) {
    @JvmField val real = drawscope.Stroke(width, cap, mask).real
}
