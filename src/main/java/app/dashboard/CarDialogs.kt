// The app's one-button action row (the lap screen's "Set the start line here").
package app.dashboard

import app.ui.Button
import app.ui.ui

object CarDialogs {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun ActionRow(label: String, p: Palette, onClick: Function0<Any?>, composer: Any?, changed: Int) =
        ui(composer) { Button(label, p, primary = true) { onClick() } }
}
