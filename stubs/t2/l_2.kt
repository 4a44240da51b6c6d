// Adapter: t2.l_2, an R8-merged lambda holder (kind a, captured b) that AnimationStateHolder(5) keeps and never
// calls; no served library class matches it.
package t2

class l_2(@JvmField val a: Int, @JvmField val b: Any?)
