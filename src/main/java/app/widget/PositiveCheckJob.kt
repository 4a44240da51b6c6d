/*
 * Discriminator zero calls a_2.p0 and yields Unit; any other value reports whether the number
 * exceeds zero.
 */
package app.widget

import app.ui.a_2

class PositiveCheckJob(
    private val discriminator: Int,
) : suspend (Any?) -> Any {
    override suspend fun invoke(value: Any?): Any = when (discriminator) {
        0 -> {
            a_2.p0()
            Unit
        }
        else -> (value as Number).toInt() > 0
    }
}
