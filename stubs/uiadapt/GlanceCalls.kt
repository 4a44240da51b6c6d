// Adapter helper: Glance's composables (Column, Row, Text) called with the code's composer
// (or the real one) for the adapters and facades that draw the home-screen widget; content lambdas get the
// code's names for Glance's scopes (columns.ColumnContext, glancelayout.RowScope) and composer.
package uiadapt

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

@Suppress("UNCHECKED_CAST")
fun glance(composer: Any?, body: @Composable () -> Unit) {
    (body as Function2<Composer, Int, Unit>).invoke(u0.o_2.real(composer), 0)
}

fun glanceColumn(modifier: GlanceModifier?, content: Any?, composer: Any?) = glance(composer) {
    Column(modifier ?: GlanceModifier) { content3(content)?.invoke(columns.ColumnContext(this), currentComposer, 0) }
}

/** A Row whose vertical alignment is Glance's Top (0), CenterVertically (1) or Bottom (2). */
fun glanceRow(modifier: GlanceModifier?, vertical: Int, content: Any?, composer: Any?) = glance(composer) {
    val v = when (vertical) { 0 -> Alignment.Top; 1 -> Alignment.CenterVertically; else -> Alignment.Bottom }
    Row(modifier ?: GlanceModifier, verticalAlignment = v) { content3(content)?.invoke(glancelayout.RowScope(this), currentComposer, 0) }
}

/** Text; maxLines 0 or less is the library's default (no limit). */
fun glanceText(text: String, modifier: GlanceModifier?, style: TextStyle?, maxLines: Int, composer: Any?) = glance(composer) {
    Text(text, modifier ?: GlanceModifier, style ?: TextStyle(), if (maxLines > 0) maxLines else Int.MAX_VALUE)
}
