// Adapter: app.popup.PopupHolder is Compose UI's PopupLayout (real): parentCoordinates is its
// parentLayoutCoordinates (isAttached() its isAttached), popupContentSize its popupContentSize.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.popup

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.window.PopupLayout
import app.privateCall

class PopupHolder(@JvmField val real: Any) {
    val popupContentSize: Any? get() = (real as PopupLayout).popupContentSize

    companion object {
        @JvmStatic fun parentCoordinates(h: PopupHolder): Coordinates? = (h.real.privateCall("getParentLayoutCoordinates") as LayoutCoordinates?)?.let(::Coordinates)
    }

    class Coordinates(@JvmField val real: LayoutCoordinates) {
        fun isAttached(): Boolean = real.isAttached
    }
}
