// Adapter: app.unit names for kotlin.time's monotonic source (real): TimeSource.nanos() is its reading,
// TimeValue(reading) the ValueTimeMark that markNow() gives.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.unit

import kotlin.time.MonotonicTimeSource
import kotlin.time.TimeSource.Monotonic.ValueTimeMark

class TimeSource {
    fun nanos(): Long = MonotonicTimeSource.read()
}

fun TimeValue(reading: Long): ValueTimeMark = ValueTimeMark(reading)
