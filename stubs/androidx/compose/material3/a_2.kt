// Adapter: androidx.compose.material3.a_2.a = material3 Switch(checked, onCheckedChange, modifier,
// enabled, colors) without the parameters that R8 dropped (thumbContent, interactionSource).
package androidx.compose.material3

import androidx.compose.ui.Modifier
import uiadapt.call
import uiadapt.rc
import uiadapt.real

object a_2 {
    @JvmStatic fun a(checked: Boolean, onCheckedChange: Function1<Boolean, Unit>?, modifier: Modifier?, enabled: Boolean,
                     colors: SwitchColors?, composer: Any?, changed: Int, defaults: Int) =
        call("androidx.compose.material3.SwitchKt", "Switch", null, checked, onCheckedChange, modifier?.let { real(it) }, null, enabled,
            colors, null, rc(composer), changed, defaults)
}
