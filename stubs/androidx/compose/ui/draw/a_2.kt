// Adapter: androidx.compose.ui.draw.a_2.a = Modifier.drawBehind; the code's lambda gets the DrawScope
// wrapper p1.d_2; d = Modifier.paint.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint

object a_2 {
    @JvmStatic fun a(modifier: Modifier?, onDraw: Function1<Any?, Any?>): g1.p_2 =
        uiadapt.wrap(uiadapt.real(modifier).drawBehind { onDraw.invoke(p1.d_2(this)) })
    /** Modifier.paint(painter, contentScale = contentScale) for the code's BitmapPainter wrapper. */
    @JvmStatic fun d(modifier: Modifier?, painter: painting.BitmapPainter, contentScale: androidx.compose.ui.layout.ContentScale): g1.p_2 =
        uiadapt.wrap(uiadapt.real(modifier).paint(painter.real(), contentScale = contentScale))
}
