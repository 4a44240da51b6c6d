// The app's card: a rounded surface holding a card body (a content lambda of the code), optionally tinted.
package cards

import app.dashboard.Palette
import app.ui.Card
import app.ui.Code
import app.ui.ui

object Cards {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun card(p: Palette, tint: Any?, content: Any?, composer: Any?, changed: Int, defaults: Int) =
        ui(composer) { Card(p, tint = app.ui.colorOf(tint)) { Code(content) } }
}
