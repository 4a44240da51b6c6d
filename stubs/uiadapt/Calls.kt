// Adapter helper: the real Compose members whose JVM names are mangled (value-class parameters such as
// Dp, Color and TextUnit), called here for the Java adapters in stubs/ that cannot name them.
package uiadapt

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun height(m: Modifier?, h: Float): g1.p_2 = wrap(real(m).height(h.dp))
fun width(m: Modifier?, w: Float): g1.p_2 = wrap(real(m).width(w.dp))
fun size(m: Modifier?, s: Float): g1.p_2 = wrap(real(m).size(s.dp))
fun size(m: Modifier?, w: Float, h: Float): g1.p_2 = wrap(real(m).size(w.dp, h.dp))
fun heightIn(m: Modifier?, min: Float, max: Float, mask: Int): g1.p_2 =
    wrap(real(m).heightIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp))
fun padding(m: Modifier?, all: Float): g1.p_2 = wrap(real(m).padding(all.dp))
fun padding(m: Modifier?, h: Float, v: Float, mask: Int): g1.p_2 =
    wrap(real(m).padding(if (mask and 1 != 0) 0.dp else h.dp, if (mask and 2 != 0) 0.dp else v.dp))
fun padding(m: Modifier?, s: Float, t: Float, e: Float, b: Float, mask: Int): g1.p_2 = wrap(real(m).padding(
    if (mask and 1 != 0) 0.dp else s.dp, if (mask and 2 != 0) 0.dp else t.dp,
    if (mask and 4 != 0) 0.dp else e.dp, if (mask and 8 != 0) 0.dp else b.dp))
fun background(m: Modifier?, color: Long, shape: Shape?): g1.p_2 =
    wrap(real(m).background(Color(color.toULong()), shape ?: RectangleShape))
fun clickable(m: Modifier?, enabled: Boolean, label: String?, onClick: Function0<Unit>, mask: Int): g1.p_2 =
    wrap(real(m).clickable(if (mask and 1 != 0) true else enabled, if (mask and 2 != 0) null else label, null, onClick))
fun clip(m: Modifier?, shape: Shape): g1.p_2 = wrap(real(m).clip(shape))
/** wrapContentSize$default: the code passes mask 3 (Alignment.Center, unbounded false) */
fun wrapContentSize(m: Modifier?, @Suppress("UNUSED_PARAMETER") mask: Int): g1.p_2 = wrap(real(m).wrapContentSize())

/**
 * This lookup runs when the file's class first loads, so if it fails, every function in this file
 * fails with ExceptionInInitializerError, not only textUnit.
 */
private val textUnitBox = androidx.compose.ui.unit.TextUnit::class.java.getMethod("box-impl", Long::class.javaPrimitiveType)
fun textUnit(packed: Long) = textUnitBox.invoke(null, packed) as androidx.compose.ui.unit.TextUnit
fun alpha(color: Long) = Color(color.toULong()).alpha
fun rememberScrollState(composer: Any?) =
    call("androidx.compose.foundation.ScrollKt", "rememberScrollState", null, 0, rc(composer), 0, 1) as androidx.compose.foundation.ScrollState
fun verticalScroll(m: Modifier?, state: androidx.compose.foundation.ScrollState): g1.p_2 =
    wrap(real(m).verticalScroll(state))
