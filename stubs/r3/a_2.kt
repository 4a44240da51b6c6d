// Adapter: r3.a_2.a = foundation Canvas(modifier, onDraw); the code's onDraw gets the DrawScope wrapper p1.d_2.
package r3

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import uiadapt.call
import uiadapt.rc
import uiadapt.real

object a_2 {
    @JvmStatic fun a(modifier: Modifier?, onDraw: Function1<Any?, Any?>, composer: Any?, changed: Int) {
        val draw: (DrawScope) -> Unit = { onDraw.invoke(p1.d_2(it)) }
        call("androidx.compose.foundation.CanvasKt", "Canvas", Modifier::class.java, real(modifier), draw, rc(composer), changed)
    }
}
