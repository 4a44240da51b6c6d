// The app's buttons under the names the code calls.
@file:Suppress("UNUSED_PARAMETER")

package buttons

import androidx.compose.ui.Modifier
import app.dashboard.Palette
import app.ui.Button
import app.ui.ui

/** A button: [primary] fills it with the accent. */
fun renderButton(label: String, p: Palette, modifier: Modifier?, primary: Boolean, onClick: Function0<Any?>, composer: Any?, changed: Int, defaults: Int) =
    ui(composer) { Button(label, p, uiadapt.real(modifier), primary = primary) { onClick() } }

object DispatchWaiter {
    @JvmStatic fun ActionButton(label: String, p: Palette, modifier: Modifier?, enabled: Boolean, onClick: Function0<Any?>, composer: Any?,
                                changed: Int, defaults: Int) =
        ui(composer) { Button(label, p, uiadapt.real(modifier), enabled) { onClick() } }
}
