// Adapter: material3 text field and slider under the code's names: r0.c0_2.a = OutlinedTextField
// (R8 left value, onValueChange, modifier, enabled, textStyle, placeholder, leading/trailing icon,
// prefix, singleLine, maxLines, minLines, interactionSource, colors; the flags are the real ones),
// r0.v_2 = OutlinedTextFieldDefaults (c = colors(focusedBorder, cursor, unfocusedBorder)), r0.m1_2 =
// TextFieldColors, r0.d1_2.a = Slider(value, onValueChange, colors) with the other arguments defaulted.
package r0

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SliderColors
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import uiadapt.call
import uiadapt.content2
import uiadapt.rc
import uiadapt.real

class m1_2(@JvmField val real: TextFieldColors)

class v_2 private constructor() {
    companion object {
        @JvmField val a = v_2()
        @JvmStatic fun c(focusedBorder: Long, cursor: Long, unfocusedBorder: Long, composer: Any?): m1_2 =
            call("r0.v_2", "colors", null, focusedBorder, cursor, unfocusedBorder, rc(composer), 0) as m1_2

        @Composable @JvmStatic
        fun colors(focusedBorder: Long, cursor: Long, unfocusedBorder: Long): m1_2 = m1_2(OutlinedTextFieldDefaults.colors(
            focusedBorderColor = Color(focusedBorder.toULong()), cursorColor = Color(cursor.toULong()),
            unfocusedBorderColor = Color(unfocusedBorder.toULong())))
    }
}

object c0_2 {
    /**
     * This stub always passes readOnly as false and gives no label, suffix or supportingText, all
     * of which material3's OutlinedTextField lets a caller set.
     */
    @JvmStatic fun a(value: String?, onValueChange: Function1<String, Unit>?, modifier: Modifier?, enabled: Boolean, textStyle: Any?,
                     placeholder: Any?, leading: Any?, trailing: Any?, prefix: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
                     interactionSource: Any?, colors: m1_2?, composer: Any?, changed: Int, changed1: Int, defaults: Int) =
        call("androidx.compose.material3.OutlinedTextFieldKt", "OutlinedTextField", String::class.java, value, onValueChange,
            modifier?.let { real(it) }, enabled, false, style(textStyle), null, content2(placeholder), content2(leading),
            content2(trailing), content2(prefix), null, null, false, null, null, null, singleLine, maxLines, minLines,
            interactionSource, null, colors?.real, rc(composer), changed, changed1, 0, defaults)
}

object d1_2 {
    /**
     * Here steps is fixed at 0 and onValueChangeFinished at null, while material3's Slider takes
     * both from the caller.
     */
    @JvmStatic fun a(value: Float, onValueChange: Function1<Float, Unit>?, modifier: Modifier?, enabled: Boolean, range: Any?,
                     colors: Any?, interactionSource: Any?, composer: Any?, changed: Int) =
        call("androidx.compose.material3.SliderKt", "Slider", java.lang.Float.TYPE, value, onValueChange, modifier?.let { real(it) },
            enabled, range, 0, null, colors as SliderColors?, interactionSource, rc(composer), changed, 380)
}

internal fun style(s: Any?): TextStyle? = if (s is o2.k0_2) s.real else s as TextStyle?
