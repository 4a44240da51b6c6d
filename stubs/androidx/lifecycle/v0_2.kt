// Adapter: androidx.lifecycle.v0_2, an R8-merged class, holding the real object of its role: built from
// (factory, store, extras) it is a ViewModelProvider; over a Compose DrawContext, f() = its canvas,
// h() = size (packed), u(size) = setSize, a_3 = its transform (a5.a_2); as a WorkManager TaskExecutor, b = its main-thread Handler.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.lifecycle

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

class v0_2 {
    @JvmField var real: Any? = null
    @JvmField var b: Any? = null
    @JvmField var a_3: a5.a_2? = null

    constructor(owner: owner.ProviderOwner, store: y0_2, extras: extras.CreationExtras) {
        real = ViewModelProvider(store, owner, extras)
    }

    constructor(drawContext: DrawContext) {
        real = drawContext
        a_3 = a5.a_2(drawContext.transform, this)
    }

    fun f() = graphics.DrawTransform((real as DrawContext).canvas)
    fun h(): Long = (real as DrawContext).size.packedValue
    fun u(size: Long) { (real as DrawContext).size = Size(size) }
}
