// Adapter: shapes.DensityHelpers.roundedShape(dp) = RoundedCornerShape(dp) (as k0.e_2.a).
package shapes

object DensityHelpers {
    @JvmStatic fun roundedShape(radius: Float) = k0.e_2.a(radius)
}
