// Adapter: b2.m0_2 = androidx.compose.ui.layout.ContentScale, b2.h_2 = its Companion (a Crop, b Fit),
// b2.w0_2 = the contentType lambda of LazyListScope.items(list): the default contentType, null.
package b2

import androidx.compose.ui.layout.ContentScale

class m0_2(@JvmField val real: ContentScale) : ContentScale by real, layout.ContentScale

object h_2 {
    @JvmField val a = m0_2(ContentScale.Crop)
    @JvmField val b = m0_2(ContentScale.Fit)
}

class w0_2(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") items: Any?) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? = null
}
