// Adapter: tints.FixedTint is androidx.glance.unit.FixedColorProvider (built from a packed Color value), the same
// object as glancecolor.FixedColor.
package tints

class FixedTint(color: Long) : glancecolor.FixedColor(color)
