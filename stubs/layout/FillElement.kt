// Adapter: layout.FillElement = foundation-layout's fill modifier element (fillMaxWidth/fillMaxSize),
// whose real class androidx.compose.foundation.layout.FillElement is package-private, so the code's
// imports of it name this one.
package layout

import androidx.compose.ui.Modifier

class FillElement(real: Modifier) : g1.p_2(real)
