// The app's card, label/value row and switch row under the names the code calls (ui.Components), on the
// app's UI kit (app.ui).
package ui

import app.dashboard.DisplayKind
import app.dashboard.Palette
import app.ui.KeyValue
import app.ui.ToggleRow
import app.ui.ui

object Components {
    @JvmStatic fun card(p: Palette, tint: Any?, content: Any?, composer: Any?, changed: Int, defaults: Int) =
        cards.Cards.card(p, tint, content, composer, changed, defaults)

    @JvmStatic fun infoRow(label: String, value: String, p: Palette, composer: Any?, changed: Int) =
        ui(composer) { KeyValue(label, value, p) }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun toggleRow(icon: DisplayKind, label: String, on: Boolean, p: Palette, onChange: Function1<Any?, Any?>, composer: Any?, changed: Int) =
        ui(composer) { ToggleRow(label, on, p) { onChange(it) } }
}
