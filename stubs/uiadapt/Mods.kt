// Adapter helper for the Compose UI adapters in stubs/: unwraps the code's modifier names to the real
// androidx.compose.ui.Modifier and wraps real modifiers back under the code's names (g1.p_2 and the rest).
package uiadapt

import androidx.compose.ui.Modifier

fun real(m: Modifier?): Modifier = if (m is g1.p_2) m.m else m ?: Modifier

fun wrap(m: Modifier): g1.p_2 = if (m is g1.p_2) m else if (m === Modifier) g1.m_2.a else g1.p_2(m)
