// Adapter: styling.TextStyling is androidx.glance.text.TextStyle (colour, size, weight; the int is the default-argument
// mask, bit 2 leaving the weight at its default); styling.StyleWeight is androidx.glance.text.FontWeight.Bold.
package styling

import androidx.glance.text.FontWeight

class StyleWeight {
    val real = FontWeight.Bold
}

class TextStyling(color: tints.FixedTint, size: units.TextSize, weight: StyleWeight?, defaults: Int) {
    @JvmField val real = androidx.glance.text.TextStyle(
        color = color.real,
        fontSize = size.real,
        fontWeight = if (defaults and 4 != 0) null else weight?.real,
    )
}
