package app.dashboard

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.ui.ui

/**
 * The widget card's body: the title, the value with its unit (dimmed when the reading is stale), and how old the
 * reading is: "live" while fresh, minutes since it was taken once stale, "no reading yet" when it has no time.
 */
class ValueCardBody(
    private val title: String, private val fresh: Boolean, private val at: Double, private val age: Double,
    private val value: String, private val unit: String,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ui(composer) {
            val muted = ColorProvider(Color(0xFF74808F))
            Column {
                Text(title, style = TextStyle(color = muted, fontSize = 11.sp, fontWeight = FontWeight.Bold))
                Row {
                    Text(value, style = TextStyle(color = if (fresh) ColorProvider(Color(0xFFF2F4FA)) else muted, fontSize = 26.sp,
                        fontWeight = FontWeight.Bold))
                    if (unit.isNotEmpty()) Text(" $unit", style = TextStyle(color = muted, fontSize = 11.sp))
                }
                Text(if (fresh) "live" else if (at > 0) "${(age / 60).toLong()} min ago" else "no reading yet",
                    style = TextStyle(color = muted, fontSize = 10.sp))
            }
        }
        return Unit
    }
}
