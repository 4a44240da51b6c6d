// Adapter: app.text names for foundation text (real). TextSource is a TextFieldState (current() its text);
// TextProgress(orientation, initial) is TextFieldScrollerPosition.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.text

import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.input.TextFieldState
import app.runtime.ProgressSource

class TextSource(@JvmField val real: TextFieldState) {
    fun current(): CharSequence = real.text
}

fun TextProgress(orientation: ProgressSource, initial: Float): Any = TextFieldScrollerPosition(orientation, initial)
