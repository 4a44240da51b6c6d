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
class d_2(@JvmField val kind: Int, @JvmField val density: Any?, @JvmField val items: Any?) : d6.c_2<Any?, Any?> {
    override fun f(p1: Any?): Any? {
        val scope = (p1 as drawing.DrawScope).real
        val d = (density as a3.c_2).c()
        for (shape in items as List<*>) when (shape) {
            is ArcStyle -> {
                val r = shape.radius * d
                val topLeft = Offset(shape.cx * d - r, shape.cy * d - r)
                val size = Size(2 * r, 2 * r)
                shape.gradientTo?.let { scope.drawArc(Color(it.a.toULong()), shape.start, shape.sweep, true, topLeft, size) }
                scope.drawArc(Color(shape.color.toULong()), shape.start, shape.sweep, false, topLeft, size,
                    style = Stroke(shape.width * d, cap = StrokeCap.Round))
            }
            is Line -> scope.drawLine(Color(shape.color.toULong()), Offset(shape.x1 * d, shape.y1 * d), Offset(shape.x2 * d, shape.y2 * d),
                shape.width * d, StrokeCap.Round)
            is Rect -> {
                val corner = CornerRadius(shape.radius * d)
                shape.gradientTo?.let {
                    scope.drawRoundRect(Color(it.a.toULong()), Offset(shape.rampFrom * d, shape.y * d),
                        Size((shape.rampTo - shape.rampFrom) * d, shape.height * d), corner)
                }
                if (shape.rotation > 0) scope.drawRoundRect(Color(shape.color.toULong()), Offset(shape.x * d, shape.y * d),
                    Size(shape.width * d, shape.height * d), corner, Stroke(shape.rotation * d))
            }
        }
        return Unit
    }
}
