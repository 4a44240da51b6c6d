// Adapter: glancetext.TextStyle is androidx.glance.text.TextStyle (colour, size, weight; the int is the default-argument
// mask, bit 2 leaving the weight at its default); glancetext.TextWeight is androidx.glance.text.FontWeight.Bold.
package glancetext

import androidx.glance.text.FontWeight

open class TextWeight {
    val real = FontWeight.Bold
}

open class TextStyle(color: glancecolor.FixedColor, size: textunit.TextSize, weight: TextWeight?, defaults: Int) {
    @JvmField val real = androidx.glance.text.TextStyle(
        color = color.real,
        fontSize = size.real,
        fontWeight = if (defaults and 4 != 0) null else weight?.real,
    )
}
