// Adapter: app.unit names for kotlin.time's monotonic source (real): TimeSource.nanos() is the reading of its markNow(),
// TimeValue(reading) the ValueTimeMark that markNow() gives.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.unit

import kotlin.time.TimeSource.Monotonic
import kotlin.time.TimeSource.Monotonic.ValueTimeMark

class TimeSource {
    fun nanos(): Long = Monotonic.markNow().reading
}

fun TimeValue(reading: Long): ValueTimeMark = ValueTimeMark(reading)
