// Adapter: input.ModeCallback is androidx.compose.ui.text.input.TextFieldValue (holding the real one).
package input

import androidx.compose.ui.text.input.TextFieldValue

class ModeCallback(@JvmField val real: TextFieldValue)
