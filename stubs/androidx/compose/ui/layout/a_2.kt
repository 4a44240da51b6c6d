// Adapter: androidx.compose.ui.layout.a_2.d = Modifier.onPlaced; the code's lambda gets layout.Coordinates.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic fun d(modifier: Modifier?, onPlaced: Function1<Any?, Any?>): g1.p_2 =
        uiadapt.wrap(uiadapt.real(modifier).onPlaced { onPlaced.invoke(layout.Coordinates(it)) })
}
