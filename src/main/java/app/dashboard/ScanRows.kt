package app.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.Body
import app.ui.Caps
import app.ui.Card
import app.ui.Code
import app.ui.Title
import app.ui.col
import app.ui.ui

/** BLE scan list rows: kind 1 the connected device, the scan status and what the device exposes, kind 2 how many devices were heard. */
class Timeline(private val p: Palette, private val scanner: BleScanner, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    constructor(p: Palette, scanner: BleScanner) : this(p, scanner, 1)
    constructor(scanner: BleScanner, p: Palette, kind: Int) : this(p, scanner, kind)

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        ui(composer) {
            Card(p) {
                if (kind == 1) {
                    Title("Connected to ${scanner.connectedName.value}", p)
                    (scanner.statusMessage.value as String?)?.let { Body(it, p) }
                    // The services and characteristics that discovery listed.
                    for (line in scanner.writeQueue) Body(line as String, p, mono = true)
                } else Caps("${scanner.heardDevices.size} devices heard", p)
            }
        }
        return Unit
    }
}

/** BLE scan list rows: kind 1 the filter by name or service, kind 2 the note that nothing heard matches it. */
class ScanListRow(private val p: Palette, private val state: u0.v0_2<*>, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        ui(composer) {
            @Suppress("UNCHECKED_CAST") val filter = state as u0.v0_2<String>
            if (kind == 1) BasicTextField(filter.value, { filter.value = it }, Modifier.fillMaxWidth().background(col(p.raisedSurface)).padding(10.dp),
                textStyle = TextStyle(color = col(p.textPrimary), fontSize = 14.sp), singleLine = true) { field ->
                Box { if (filter.value.isEmpty()) Code(ActionLambda(1, p)); field() }
            }
            else Body("Nothing heard matches the filter.", p)
        }
        return Unit
    }
}
