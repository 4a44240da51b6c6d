// Adapter: painting.BitmapPainter = compose ui-graphics' BitmapPainter (final, so wrapped) over an image and
// its packed size; filterQuality is set after construction, so the real painter is made when drawn (real()).
package painting

import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.painter.BitmapPainter as RealBitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class BitmapPainter(@JvmField val image: graphics.ImagePainter, @JvmField val size: Long) {
    @JvmField var filterQuality: Int = 1

    fun real(): Painter = RealBitmapPainter(image.real, IntOffset.Zero, IntSize((size shr 32).toInt(), size.toInt()),
        if (filterQuality == 0) FilterQuality.None else if (filterQuality == 1) FilterQuality.Low
        else if (filterQuality == 2) FilterQuality.Medium else FilterQuality.High)
}
