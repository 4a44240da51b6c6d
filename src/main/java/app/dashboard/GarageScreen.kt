// GARAGE (the cars this phone knows, rename, forget, copy a layout), TRACE (one channel over time) and the
// view-model screens that androidx.glance.appwidget.protobuf.b1_2 hands on to.
@file:JvmName("GarageScreen")
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package app.dashboard

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.Body
import app.ui.Button
import app.ui.ButtonRow
import app.ui.Caps
import app.ui.Card
import app.ui.Code
import app.ui.KeyValue
import app.ui.Page
import app.ui.Title
import app.ui.col
import app.ui.num
import app.ui.ui
import com.fenmelix.rpmlive.Native
import kotlinx.coroutines.delay
import org.json.JSONArray
import snapshot.SnapshotState

/** The garage's cars, from the shared core. */
fun garageCars(vm: CarViewModel): List<GarageCar> {
    // A null answer from the core becomes an empty array, so a missing garage yields an empty list
    // rather than a parse error.
    val cars = JSONArray(Native.INSTANCE.garageJson(vm.garageHandle) ?: "[]")
    return (0 until cars.length()).map { i ->
        val o = cars.getJSONObject(i)
        val channels = o.optJSONArray("channels")
        // Only id is required, since getString throws JSONException when it is absent. The other
        // fields fall back to org.json defaults: empty strings, false, 0, NaN for lastSeen, and an
        // empty channel list when the array is missing. vin becomes null when it is absent or JSON
        // null.
        GarageCar(o.getString("id"), o.optString("name"), o.optString("describedAs"), o.optString("vin").takeIf { !o.isNull("vin") },
            o.optBoolean("hasSSM2"), o.optInt("pids"), o.optInt("gauges"), o.optInt("drives"), o.optDouble("lastSeen"),
            (0 until (channels?.length() ?: 0)).map { channels!!.getString(it) }, o.optBoolean("isCurrent"))
    }
}

@Composable
fun GarageUi(vm: CarViewModel, p: Palette) = Page {
    // Reading the revision makes this composition re-run when it changes, and the garage JSON is
    // parsed again each time.
    vm.garageRevision.value
    val cars = garageCars(vm)
    // With no cars, help card kind 4 stands in for the list.
    if (cars.isEmpty()) Card(p) { Code(HelpCardsRenderer(p, 4)) }
    // A card a car, by its id (ActionLambda 3, GarageDialogs.showDialog).
    for (car in cars) Code(ActionLambda(vm, p, car.id, 0))
}

@Composable
fun GarageCarCard(vm: CarViewModel, car: GarageCar, cars: List<GarageCar>, p: Palette) = Card(p, tint = if (car.isCurrent) p.accent else null) {
    // These dialog flags and the name draft are keyed on car.id, so they reset when a different
    // car takes this slot. A later rename of the same car does not refresh the draft from
    // car.name.
    val renaming = remember(car.id) { SnapshotState(false) }
    val copying = remember(car.id) { SnapshotState(false) }
    val forgetting = remember(car.id) { SnapshotState(false) }
    val name = remember(car.id) { SnapshotState(car.name ?: "") }
    // The copy button shows only when another car exists to copy from; others is also what the
    // copy dialog lists.
    val others = cars.filter { it.id != car.id }
    // The title falls back from a non-empty name to describedAs, then to the id.
    Title(car.name?.ifEmpty { null } ?: car.describedAs ?: car.id, p)
    if (car.isCurrent) Caps("This car", p, p.accent)
    car.describedAs?.let { Body(it, p) }
    KeyValue("Gauges", car.gauges.toString(), p)
    KeyValue("Drives", car.drives.toString(), p)
    ButtonRow {
        Button("Rename", p) { renaming.value = true }
        if (others.isNotEmpty()) Button("Copy a layout", p) { copying.value = true }
        if (!car.isCurrent) Button("Use this car", p) { ActionRunnable(6, vm, car).invoke() }
        Button("Forget", p) { forgetting.value = true }
    }
    // The dialogs: rename (title, name field, Save), copy another car's layout onto this one, forget.
    if (renaming.value) AlertDialog({ renaming.value = false }, { Code(LayoutEditorContent(p, vm, car, name, renaming)) },
        title = { Code(ActionLambda(4, p)) }, text = { Code(TileContent(0, name, car)) }, containerColor = col(p.raisedSurface))
    if (copying.value) AlertDialog({ copying.value = false }, { Button("Cancel", p) { copying.value = false } },
        title = { Code(DialogActionLambda(car, p, 0)) }, text = { Code(LayoutEditorContent(p, ArrayList(others), vm, car, copying)) },
        containerColor = col(p.raisedSurface))
    if (forgetting.value) AlertDialog({ forgetting.value = false }, { Button("Forget", p) { UiActionTask(vm, car, forgetting, 7).invoke() } },
        dismissButton = { Code(TileContent(1, p, { forgetting.value = false })) },
        title = { Code(DialogActionLambda(car, p, 1)) }, text = { Code(ActionLambda(3, p)) }, containerColor = col(p.raisedSurface))
}

/** TRACE: one channel's value, and the last two minutes of it (RadarCard draws the history). */
@Composable
fun TraceUi(vm: CarViewModel, p: Palette, channel: String?) = Page {
    val c = channel?.let { vm.catalog.findChannel(it) }
    // A missing or unknown channel shows a hint and returns, so the sampling effect below never
    // starts for it.
    if (c == null) { Card(p) { Body("Pick a value on Live Data to graph it.", p) }; return@Page }
    val points = remember(channel) { mutableStateListOf<Double>() }
    // Keyed on channel, the loop is cancelled and restarted when the channel changes or the screen
    // leaves, and remember(channel) starts a fresh buffer.
    LaunchedEffect(channel) {
        while (true) {
            // Sampled every 500 ms and capped at 240, the buffer spans 240 × 0.5 = 120 seconds,
            // with the oldest point dropped first. A tick with no reading adds nothing.
            vm.readingFor(c.channel)?.let { points.add(it.value); if (points.size > 240) points.removeAt(0) }
            delay(500)
        }
    }
    Card(p) {
        Caps(c.group, p)
        Title(c.channel, p)
        val s = vm.readings[c.channel]
        Text(if (s == null) "\u2014" else "${num(s.value, c.decimals)} ${c.unit}", color = col(p.textPrimary), fontSize = 34.sp, fontWeight = FontWeight.Bold)
        c.explainer?.let { Body(it, p) }
    }
    Card(p) {
        // x is seconds before the newest sample. With 240 points, the newest (i = 239) sits at 0
        // and the oldest at (0 − 239) × 0.5 = −119.5.
        val now = points.size - 1
        val history = points.mapIndexed { i, v -> r5.h_2((i - now) * 0.5, v) }
        // The second argument is the buffer's (min, max), or null while it is empty, which also
        // keeps min() and max() from throwing.
        Code(RadarCard(history, if (points.isEmpty()) null else r5.h_2(points.min(), points.max()), c, p, vm))
    }
    Card(p) { Code(HelpCardsRenderer(p, 15)) }
}

object LabelScreen {
    @JvmStatic fun render(vm: CarViewModel, p: Palette, channel: String?, composer: Any?, changed: Int) = ui(composer) { TraceUi(vm, p, channel) }
}

object GarageDialogs {
    /** A car's card by id (the garage list's item). */
    @JvmStatic fun showDialog(vm: CarViewModel, p: Palette, id: String, composer: Any?, changed: Int) = ui(composer) {
        val cars = garageCars(vm)
        // The garage is parsed again to find the car; if that id is gone, nothing is drawn.
        cars.firstOrNull { it.id == id }?.let { GarageCarCard(vm, it, cars, p) }
    }
}

// ---- b1_2's app members that read the view model (androidx.glance.appwidget.protobuf.b1_2 hands on to them)

object B1Screens {

    @JvmStatic fun f(vm: CarViewModel, p: Palette, composer: Any?, changed: Int) = ui(composer) { GarageUi(vm, p) }

    /** One of the outline icons (IconDrawer) at [sizeDp]. */
    @JvmStatic fun g(kind: DisplayKind, color: Long, sizeDp: Int, modifier: androidx.compose.ui.Modifier?, composer: Any?, changed: Int, defaults: Int) =
        ui(composer) {
            // Remembered per kind and color, so recompositions with the same icon reuse one
            // drawer.
            val drawer = remember(kind, color) { IconDrawer(kind, color) }
            Canvas(uiadapt.real(modifier).size(sizeDp.dp)) { (drawer as Function1<Any?, Any?>).invoke(this) }
        }

    /** The board toolbar: page and gauge counts, and the editor's entry. */
    @JvmStatic fun a(vm: CarViewModel, p: Palette, page: Int, pages: Int, onClick: Function0<Any?>, composer: Any?, changed: Int, defaults: Int) =
        ui(composer) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // page is zero-based and pages shows at least 1, so a board with no pages reads
                // "Page 1 of 1".
                Text("Page ${page + 1} of ${maxOf(pages, 1)}", Modifier.weight(1f), color = col(p.textTertiary), fontSize = 12.sp)
                Button("Edit", p) { onClick() }
            }
        }

    /** The channel picker's entries: every channel of the catalog as (channel, name, explainer); and the channels on the board. */
    @JvmStatic fun s(vm: CarViewModel): List<r5.m_2> = vm.catalog.channels.map { r5.m_2(it.channel, it.channel, it.explainer) }
    /**
     * LinkedHashSet keeps the board's tile order and holds a channel once, even when several tiles
     * show it.
     */
    @JvmStatic fun t(vm: CarViewModel): Set<String> = app.gauge.compose.boardOf(vm, false).tiles.mapTo(LinkedHashSet()) { it.channel }

}
