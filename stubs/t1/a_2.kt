// Adapter: t1.a_2 = androidx.compose.ui.hapticfeedback.HapticFeedback, holding the real one (a = performHapticFeedback).
package t1

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

class a_2(@JvmField val real: HapticFeedback) {
    fun a(type: Int) = real.performHapticFeedback(HapticFeedbackType(type))
}
