// Adapter: graphics.OutlineShape is androidx.compose.ui.graphics.Shape; Java classes implement its
// createOutline as createJob(packed size, LayoutDirection, Density) over the code's wrappers (a JVM
// default method, so the pom compiles Kotlin with -Xjvm-default=all).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package graphics

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

interface OutlineShape : androidx.compose.ui.graphics.Shape {
    fun createJob(size: Long, layoutDirection: unit.LayoutDirection, density: unit.Density): Outline

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density) =
        createJob(size.packedValue, unit.LayoutDirection(layoutDirection), unit.Density(density)).real
}
