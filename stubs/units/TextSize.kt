// Adapter: units.TextSize is a boxed androidx.compose.ui.unit.TextUnit, the same object as textunit.TextSize.
package units

class TextSize(packed: Long) : textunit.TextSize(packed)
