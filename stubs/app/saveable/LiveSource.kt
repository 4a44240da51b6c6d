// Adapter: app.saveable.LiveSource is runtime-saveable's SaveableHolder (real): value is its value, converter
// its Saver, convert(h, v) the Saver's save with the holder as SaverScope.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.saveable

import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.saveable.Saver
import app.privateGet

class LiveSource(@JvmField val real: Any) {
    val value: Any? get() = real.privateGet("value")
    @Suppress("UNCHECKED_CAST")
    val converter: Converter get() = Converter(real.privateGet("saver") as Saver<Any?, Any>)

    class Converter(@JvmField val real: Saver<Any?, Any>) {
        fun convert(h: LiveSource, value: Any): Any? = with(real) { (h.real as SaveableHolder<*>).save(value) }
    }
}
