// Adapter: styling.TextStyling is androidx.glance.text.TextStyle, the same object as glancetext.TextStyle;
// styling.StyleWeight is glancetext.TextWeight (androidx.glance.text.FontWeight.Bold).
package styling

class StyleWeight : glancetext.TextWeight()

class TextStyling(color: tints.FixedTint, size: units.TextSize, weight: StyleWeight?, defaults: Int) :
    glancetext.TextStyle(color, size, weight, defaults)
