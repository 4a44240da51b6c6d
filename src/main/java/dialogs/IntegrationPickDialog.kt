// A track of the track browser: its name, where its start line is, and its state.
package dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.dashboard.Palette
import app.ui.col
import app.ui.ui

object IntegrationPickDialog {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun TrackInfo(title: String, latitude: Double, longitude: Double, label: String?, p: Palette, modifier: Any?, composer: Any?, changed: Int) =
        ui(composer) {
            Row(uiadapt.real(modifier as? Modifier)) {
                Column(Modifier.weight(1f)) {
                    Text(title, color = col(p.textPrimary), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                    Text(String.format(java.util.Locale.US, "%.5f, %.5f", latitude, longitude), color = col(p.textTertiary), fontSize = 11.sp)
                }
                if (label != null) Text(label, color = col(p.textSecondary), fontSize = 12.sp)
            }
        }
}
