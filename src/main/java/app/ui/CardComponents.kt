// The app's card composables and rows under the names the code calls (those that read the view model are in
// CardRows.kt, its screens in CardScreens.kt). Java callers pass the
// code's composer and $changed/$default ints; each entry runs its body through [ui]. closeQuietly does what
// kotlin.io.closeFinally does.
@file:JvmName("CardComponentsKt")
@file:JvmMultifileClass
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.dashboard.*
import com.fenmelix.rpmlive.Native
import java.io.Closeable

/**
 * Callbacks arrive typed Any?; anything that is not a Function0, null included, is skipped, so
 * such a click does nothing instead of throwing.
 */
private fun run0(f: Any?) { (f as? Function0<Any?>)?.invoke() }

// ---- rows and cards

@Composable
fun ToggleRow(label: String, on: Boolean, p: Palette, onChange: (Boolean) -> Unit) = Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
    // weight(1f) gives the label all the width the switch leaves, so a long label never pushes the
    // switch off the row.
    Text(label, Modifier.weight(1f), color = col(p.textPrimary), fontSize = 14.sp)
    Switch(on, onChange)
}

@Composable
fun StatusRowUi(s: Screen, p: Palette, onClick: () -> Unit) = NavRow(s.title, s.subtitle, p, onClick)

/**
 * The tap passes the Screen itself to onOpen, so the caller receives that Screen as Any?.
 */
fun StatusRow(s: Screen, p: Palette, onOpen: Function1<Any?, Any?>, composer: Any?, changed: Int) = ui(composer) { StatusRowUi(s, p) { onOpen(s) } }

fun ColoredCard(p: Palette, color: n1.q, content: Any?, composer: Any?, changed: Int, defaults: Int) = ui(composer) {
    Card(p, tint = color.a) { Code(content) }
}

fun PaletteBadge(p: Palette, modifier: androidx.compose.ui.Modifier?, content: Any?, composer: Any?, changed: Int, defaults: Int) = ui(composer) {
    Card(p, uiadapt.real(modifier)) { Code(content) }
}

/**
 * SectionHeader and sectionTitle draw the same Caps heading; only their names differ.
 */
fun CardTitle(title: String, p: Palette, composer: Any?, changed: Int) = ui(composer) { Title(title, p) }
fun SectionHeader(title: String, p: Palette, composer: Any?, changed: Int) = ui(composer) { Caps(title, p) }
fun sectionTitle(title: String, p: Palette, composer: Any?, changed: Int) = ui(composer) { Caps(title, p) }
/**
 * A full-width line one dp high in the palette's divider color.
 */
fun SpacerBar(p: Palette, composer: Any?, changed: Int) = ui(composer) {
    Box(Modifier.fillMaxWidth().height(1.dp).background(col(p.divider)))
}
fun infoRow(label: String, value: String, p: Palette, composer: Any?, changed: Int) = ui(composer) { KeyValue(label, value, p) }
/**
 * A null value shows as an em dash (U+2014) instead of an empty value.
 */
fun LabeledValue(label: String, value: String?, p: Palette, composer: Any?, changed: Int) = ui(composer) { KeyValue(label, value ?: "\u2014", p) }
/**
 * Unlike infoRow, this passes its own color and emphasis flag to KeyValue.
 */
fun LabeledRow(label: String, value: String, color: Long, emphasized: Boolean, p: Palette, composer: Any?, changed: Int) = ui(composer) {
    KeyValue(label, value, p, color, emphasized)
}
/**
 * Stacks the label above a 15sp value, while LabelValueRow puts both on one KeyValue line.
 */
fun LabelValue(label: String, value: String, p: Palette, composer: Any?, changed: Int) = ui(composer) {
    Column { Caps(label, p); Text(value, color = col(p.textPrimary), fontSize = 15.sp) }
}
fun LabelValueRow(label: String, value: String, p: Palette, composer: Any?, changed: Int) = ui(composer) { KeyValue(label, value, p) }
fun renderResultText(text: String, p: Palette, composer: Any?, changed: Int) = ui(composer) { Body(text, p) }

fun renderButton(label: String, color: Long, p: Palette, onClick: Function0<Any?>, composer: Any?, changed: Int) = ui(composer) {
    // clickable comes before padding, so the 6dp vertical padding lies inside the tappable area.
    Text(label, Modifier.clickable { onClick() }.padding(vertical = 6.dp), color = col(color), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
}

/**
 * kind is not read; the title takes the given color and the chevron always takes textDim.
 */
fun ChevronRow(kind: DisplayKind, title: String, color: Long, p: Palette, onClick: Function0<Any?>, composer: Any?, changed: Int) = ui(composer) {
    Row(Modifier.fillMaxWidth().clickable { onClick() }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f), color = col(color), fontSize = 14.sp)
        Text("›", color = col(p.textDim), fontSize = 18.sp)
    }
}

/**
 * kind is not read; the switch's new Boolean goes to onToggle as Any?.
 */
fun ChoiceRow(kind: DisplayKind, title: String, on: Boolean, p: Palette, onToggle: Function1<Any?, Any?>, composer: Any?, changed: Int) = ui(composer) {
    ToggleRow(title, on, p) { onToggle(it) }
}

/**
 * DataStatusLabel and sampleStatus draw the same status text.
 */
fun DataStatusLabel(sample: Sample?, p: Palette, composer: Any?, changed: Int) = ui(composer) { sampleStatusUi(sample, p) }
fun sampleStatus(sample: Sample?, p: Palette, composer: Any?, changed: Int) = ui(composer) { sampleStatusUi(sample, p) }

@Composable
fun sampleStatusUi(sample: Sample?, p: Palette) {
    // Age is whole seconds since capturedAt, cut down by integer division: a sample taken 2,999 ms
    // ago gives 2. The -1 for a missing sample is never shown, because the null case is checked
    // first.
    val age = if (sample == null) -1L else (System.currentTimeMillis() - sample.capturedAt) / 1000
    // An age under 3 reads "live" in the accent color; 3 or more reads like "7s ago" in textDim. A
    // capturedAt ahead of the clock gives a negative age, which also counts as live.
    Text(if (sample == null) "no reading yet" else if (age < 3) "live" else "${age}s ago", color = col(if (sample != null && age < 3) p.accent else p.textDim), fontSize = 11.sp)
}

fun valueReadout(value: String, unit: String, size: Long, live: Boolean, p: Palette, composer: Any?, changed: Int) = ui(composer) {
    Row(verticalAlignment = Alignment.Bottom) {
        // size carries a Float's raw bits in its low 32 bits, and 0 picks the default 28sp. For
        // example, 0x41C00000 decodes to 24f and gives 24sp. When live is false the value is
        // dimmed.
        Text(value, color = col(if (live) p.textPrimary else p.textDim), fontSize = if (size == 0L) 28.sp else Float.fromBits(size.toInt()).sp,
            fontWeight = FontWeight.Bold)
        // The unit gets a leading space and a smaller tertiary style, so it sits apart from the
        // number.
        Text(" $unit", color = col(p.textTertiary), fontSize = 12.sp)
    }
}

/**
 * TroubleCodeCard and DefinitionCard draw the same TroubleCodeUi.
 */
fun TroubleCodeCard(code: TroubleCode, p: Palette, composer: Any?, changed: Int) = ui(composer) { TroubleCodeUi(code, p) }
fun DefinitionCard(code: TroubleCode, p: Palette, composer: Any?, changed: Int) = ui(composer) { TroubleCodeUi(code, p) }

@Composable
fun TroubleCodeUi(code: TroubleCode, p: Palette) = Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // A known code is drawn in the warning color and an unknown one in textDim. Monospace
        // gives every character of the code the same width.
        Text(code.code, color = col(if (code.known) p.warning else p.textDim), fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Monospace)
        Text(code.title, color = col(p.textPrimary), fontSize = 14.sp)
    }
    // One bullet line for each cause. With no causes, only the code and title row shows.
    for (c in code.causes) Body("\u2022 $c", p)
}

fun ChannelSampleRow(channel: Channel, sample: Sample?, p: Palette, enabled: Boolean, onClick: Any?, composer: Any?, changed: Int, defaults: Int) = ui(composer) {
    // enabled both dims the name and turns the click off; onClick goes through run0.
    ChannelRowUi(channel, sample, p, enabled) { run0(onClick) }
}

fun channelRow(channel: Channel, item: Any?, p: Palette, selected: Boolean, onClick: Any?, composer: Any?, changed: Int, defaults: Int) = ui(composer) {
    // An item that is neither null nor a Sample throws a ClassCastException at this cast. These
    // rows are always enabled and also show the drive's extremes.
    ChannelRowUi(channel, item as Sample?, p, true, extremes(channel)) { run0(onClick) }
}

/** The drive's lowest and highest value of [c], as the view model's extremes hold them. */
@Composable
private fun extremes(c: Channel): String? {
    // Gets the activity's CarViewModel through ViewModelProvider. Outside a ComponentActivity
    // there is no view model, so the function returns null and the row shows no extremes.
    val vm = ViewModelProvider(LocalContext.current as? ComponentActivity ?: return null)[CarViewModel::class.java]
    vm.changeCount
    // extremesSpan gives the minimum and maximum joined by a tab, for example "650\t6200". A null
    // span returns null, so the row shows no extremes.
    val span = Native.INSTANCE.extremesSpan(vm.extremesHandle, c.channel)?.split("\t") ?: return null
    // Both numbers are formatted with the channel's decimals and joined by a middle dot (U+00B7).
    return "min ${num(span[0].toDouble(), c.decimals)} \u00b7 max ${num(span[1].toDouble(), c.decimals)}"
}

@Composable
fun ChannelRowUi(c: Channel, s: Sample?, p: Palette, enabled: Boolean, extremes: String? = null, onClick: () -> Unit) =
    Row(Modifier.fillMaxWidth().clickable(enabled, onClick = onClick).padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        // The weighted left column takes the spare width, which pushes the readings column against
        // the right edge.
        Column(Modifier.weight(1f)) {
            Text(c.channel, color = col(if (enabled) p.textPrimary else p.textDim), fontSize = 14.sp)
            // Group "Engine" with unit "rpm" gives "Engine · rpm"; an empty unit leaves just
            // "Engine".
            Text(c.group + (if (c.unit.isEmpty()) "" else " \u00b7 " + c.unit), color = col(p.textTertiary), fontSize = 11.sp)
        }
        Column(horizontalAlignment = Alignment.End) {
            // Without a sample no value is drawn; extremes, when given, sit below where the value
            // would be.
            if (s != null) Text(num(s.value, c.decimals), color = col(p.textPrimary), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            if (extremes != null) Text(extremes, color = col(p.textTertiary), fontSize = 11.sp)
        }
    }

fun Label(changed: Int, onSelect: Function1<Any?, Any?>, label: String, p: Palette, composer: Any?) = ui(composer) {
    // The tap passes the label's own text to onSelect.
    Text(label, Modifier.clickable { onSelect(label) }.padding(vertical = 6.dp), color = col(p.link), fontSize = 13.sp)
}

/**
 * A null value shows as an empty field, and each edit passes the whole new text to onChange.
 */
fun addressField(changed: Int, onChange: Function1<Any?, Any?>, value: String?, p: Palette, composer: Any?) = ui(composer) {
    // A narrow field, so "Looking for" and "to" keep their width in the row beside the two of them.
    BasicTextField(value ?: "", { onChange(it) }, Modifier.width(72.dp).background(col(p.raisedSurface)).padding(10.dp),
        textStyle = TextStyle(color = col(p.textPrimary), fontSize = 14.sp, fontFamily = FontFamily.Monospace), singleLine = true)
}

fun listCard(headline: String, entries: List<*>, caption: String?, footer: String?, p: Palette, composer: Any?, changed: Int) = ui(composer) {
    Card(p) {
        Caps(headline, p)
        // caption is the empty-list note: it shows only when there are no entries and a caption
        // was given.
        if (entries.isEmpty() && caption != null) Body(caption, p)
        // Each entry is shown through toString, so any element type works, and a null element
        // shows as "null".
        for (e in entries) Body(e.toString(), p)
        // The footer is the only line passed textDim.
        if (footer != null) Body(footer, p, p.textDim)
    }
}

fun mintContent(monitor: Any?, card: Any?, composer: Any?, changed: Int) = ui(composer) {
    // card is not read. The text is monitor's toString in the color of Palette.MINT, not a color
    // from a passed palette.
    Text(monitor.toString(), color = col(Palette.MINT.color), fontSize = 13.sp)
}

/** The widget status column's detail row (Glance's Row); kind is its vertical alignment (2: bottom). */
fun ProvideContent(modifier: Any?, kind: Int, content: Any?, composer: Any?, changed: Int) =
    uiadapt.glanceRow((modifier as widget.WidgetModifier?)?.real, kind, content, composer)

// ---- plain helpers

fun bytesToHex(bytes: ByteArray?): String = bytes?.joinToString("") { "%02X".format(it) } ?: ""
/**
 * Both a null list and an empty list give fallback; otherwise the items are joined with ", ", so
 * [a, b] gives "a, b".
 */
fun joinOrDefault(fallback: String, list: List<*>?): String = if (list.isNullOrEmpty()) fallback else list.joinToString(", ")
/**
 * This and the next two helpers do the same read; a state holding null or a non-Boolean makes the
 * cast throw.
 */
fun getBooleanState(state: runtime.State<*>): Boolean = state.value as Boolean
fun getBooleanValue(state: runtime.State<*>): Boolean = state.value as Boolean
fun readState(state: runtime.State<*>): Boolean = state.value as Boolean
fun matchesFilter(filter: runtime.State<*>, channel: Channel): Boolean {
    // A non-String or blank filter matches every channel. Otherwise the trimmed text is matched
    // without regard to case against the name or the group, so " rp " matches "RPM".
    val f = (filter.value as? String)?.trim().orEmpty()
    return f.isEmpty() || channel.channel.contains(f, true) || channel.group.contains(f, true)
}

/** Closes the stream after a failure without hiding that failure (kotlin.io.closeFinally). */
fun closeQuietly(closeable: Closeable?, cause: Throwable?) = when {
    // With no closeable there is nothing to close.
    closeable == null -> Unit
    // With no earlier failure, an exception thrown by close propagates as is.
    cause == null -> closeable.close()
    else -> try { closeable.close() } catch (t: Throwable) { cause.addSuppressed(t) }
}
