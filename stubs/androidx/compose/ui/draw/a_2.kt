// Adapter: androidx.compose.ui.draw.a_2.a = Modifier.drawBehind; the code's lambda gets the DrawScope
// wrapper p1.d_2.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic fun a(modifier: Modifier?, onDraw: Function1<Any?, Any?>): g1.p_2 =
        uiadapt.wrap(uiadapt.real(modifier).drawBehind { onDraw.invoke(p1.d_2(this)) })
}
