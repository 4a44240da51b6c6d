package app.retry

import app.holder.TypedHolder
import y.c_2
import y.j_2
import y.s0_2

/** Drives the holder's [TypedHolder.target] to 0 with the spec built by `c_2.i(1, 0.5f)`. */
internal suspend fun TypedHolder.delayedStartJob() {
  // Throws ClassCastException when target is not a j_2.
  val animated = target as j_2
  c_2.d(
      animated,
      0.0f,
      c_2.i(1, 0.5f),
      s0_2.h,
  )
}
