package p6

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import app.dashboard.ArcStyle
import app.dashboard.Line
import app.dashboard.Rect

/**
 * Canvas draw blocks; kind 5 draws a gauge plan, the core's shapes in dp: arcs (a filled sector first when the arc
 * has a fill colour), lines, and rounded rects filled from left to right (outlined too when their stroke is set).
 */
class d_2(@JvmField val kind: Int, @JvmField val density: Any?, @JvmField val items: Any?) : Function1<Any?, Any?> {
    override fun invoke(drawScope: Any?): Any? {
        val scope = (drawScope as drawing.DrawScope).real
        val scale = (density as a3.c_2).c()
        for (shape in items as List<*>) when (shape) {
            is ArcStyle -> {
                val r = shape.radius * scale
                val topLeft = Offset(shape.cx * scale - r, shape.cy * scale - r)
                val size = Size(2 * r, 2 * r)
                shape.gradientTo?.let { scope.drawArc(Color(it.a.toULong()), shape.start, shape.sweep, true, topLeft, size) }
                scope.drawArc(Color(shape.color.toULong()), shape.start, shape.sweep, false, topLeft, size,
                    style = Stroke(shape.width * scale, cap = StrokeCap.Round))
            }
            is Line -> scope.drawLine(Color(shape.color.toULong()), Offset(shape.x1 * scale, shape.y1 * scale), Offset(shape.x2 * scale, shape.y2 * scale),
                shape.width * scale, StrokeCap.Round)
            is Rect -> {
                val corner = CornerRadius(shape.radius * scale)
                shape.gradientTo?.let {
                    scope.drawRoundRect(Color(it.a.toULong()), Offset(shape.rampFrom * scale, shape.y * scale),
                        Size((shape.rampTo - shape.rampFrom) * scale, shape.height * scale), corner)
                }
                if (shape.rotation > 0) scope.drawRoundRect(Color(shape.color.toULong()), Offset(shape.x * scale, shape.y * scale),
                    Size(shape.width * scale, shape.height * scale), corner, Stroke(shape.rotation * scale))
            }
        }
        return Unit
    }
}
