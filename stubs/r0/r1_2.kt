// Adapter: r0.r1_2.a = material3 Text(String, ...) (TextKt.Text--4IGK_g) without the parameters that R8
// dropped (fontStyle, textDecoration, onTextLayout, passed as null); the code's flags are the real ones.
// material.Texts.text, material.TextKt.a and material.Button.label are the same member.
package r0

import androidx.compose.ui.Modifier
import uiadapt.call
import uiadapt.rc
import uiadapt.real

object r1_2 {
    @JvmStatic fun a(text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: s2.l_2?,
                     fontFamily: s2.n_2?, letterSpacing: Long, textAlign: z2.k_2?, lineHeight: Long, overflow: Int,
                     softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Any?,
                     changed: Int, changed1: Int, defaults: Int) =
        call("androidx.compose.material3.TextKt", "Text--4IGK_g", String::class.java, text, modifier?.let { real(it) }, color, fontSize,
            null, fontWeight?.real, fontFamily?.real, letterSpacing, null, textAlign?.real, lineHeight, overflow,
            softWrap, maxLines, minLines, null, style(style), rc(composer), changed, changed1, defaults)
}
