package app.dashboard

import app.ui.Body
import app.ui.Caps
import app.ui.Card
import app.ui.Title
import app.ui.ui

/** BLE scan list rows: kind 1 the connected device and the scan status, kind 2 how many devices were heard. */
class Timeline(private val p: Palette, private val scanner: BleScanner, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    constructor(p: Palette, scanner: BleScanner) : this(p, scanner, 1)
    constructor(scanner: BleScanner, p: Palette, kind: Int) : this(p, scanner, kind)

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        ui(composer) {
            Card(p) {
                if (kind == 1) {
                    Title("Connected to ${scanner.connectedName.value}", p)
                    (scanner.statusMessage.value as String?)?.let { Body(it, p) }
                } else Caps("${scanner.heardDevices.size} devices heard", p)
            }
        }
        return Unit
    }
}

/** BLE scan list rows: kind 1 the heading of the meters heard, kind 2 the note that none of the devices is a meter. */
class ScanListRow(private val p: Palette, @Suppress("UNUSED_PARAMETER") state: u0.v0_2<*>, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        ui(composer) {
            if (kind == 1) Caps("Meters heard", p)
            else Body("None of the devices heard is a meter.", p)
        }
        return Unit
    }
}
