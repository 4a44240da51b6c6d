package app.dashboard

import app.ui.Body
import app.ui.Caps
import app.ui.ui

/** A card body (scope, composer, changed): kind 0 is the failed self-test's warning with its message. */
class GaugeCardLambda(@JvmField val kind: Int, @JvmField val text: String, @JvmField val palette: Palette) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        ui(p2) {
            Caps("Shared core self-test failed", palette, palette.warning)
            Body(text, palette)
        }
        return kotlin.Unit
    }
}
